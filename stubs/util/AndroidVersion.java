// Stand-in for the library's SDK level holder (renamed copy util.AndroidVersion).
package util;

import android.os.Build;

public final class AndroidVersion {
    private AndroidVersion() {}

    public static final int sdkInt = Build.VERSION.SDK_INT;
}
