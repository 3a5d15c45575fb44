// Stand-in for the media player library's Util.SDK_INT (renamed copy compat.AndroidVersion).
package compat;

import android.os.Build;

public final class AndroidVersion {
    private AndroidVersion() {}

    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
