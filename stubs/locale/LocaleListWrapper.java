// Stands in for AndroidX's LocaleListCompat: a locale list (impl) with an EMPTY constant.
package locale;

import android.os.LocaleList;

public final class LocaleListWrapper {
    /** No locales. */
    public static final LocaleListWrapper EMPTY = new LocaleListWrapper(new PlatformLocaleList(LocaleList.getEmptyLocaleList()));

    public final PlatformLocaleList impl;

    public LocaleListWrapper(PlatformLocaleList impl) {
        this.impl = impl;
    }
}
