/*
 * Returns a Boolean about the wrapped activity: false when it is not embedded as a child,
 * otherwise the Boolean that an o_2 built with 15 gives for its parent.
 */
package app.support;

import android.app.Activity;

import com.smaato.sdk.core.util.fi.Supplier;

import m1.o_2;

public final class ActivityChildSupplier implements Supplier {
    public final Activity activity;

    @Override
    public final Object get() {
        o_2 filter = new o_2(15);
        Activity current = this.activity;
        // isChild is checked first, so getParent is only handed to the filter for an embedded
        // activity; the result is boxed back into a Boolean for get.
        return !current.isChild() ? false : ((Boolean) filter.apply(current.getParent())).booleanValue();
    }

    public ActivityChildSupplier(Activity activity) {
        this.activity = activity;
    }
}
