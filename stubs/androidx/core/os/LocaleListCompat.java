// Stands in for AndroidX's LocaleListCompat: a locale list (impl) with an EMPTY constant.
package androidx.core.os;

import android.os.LocaleList;

public final class LocaleListCompat {
    /** No locales. */
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListPlatformWrapper(LocaleList.getEmptyLocaleList()));

    public final LocaleListPlatformWrapper impl;

    public LocaleListCompat(LocaleListPlatformWrapper impl) {
        this.impl = impl;
    }
}
