// Stands in for AndroidX's LocaleListPlatformWrapper: a framework LocaleList.
package androidx.core.os;

import android.os.LocaleList;

public final class LocaleListPlatformWrapper {
    public final LocaleList list;

    public LocaleListPlatformWrapper(LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
