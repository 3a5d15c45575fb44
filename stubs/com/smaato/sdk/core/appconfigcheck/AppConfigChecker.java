// Stand-in for Smaato's app config checker: checks the app's manifest through the PackageManager.
package com.smaato.sdk.core.appconfigcheck;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

public final class AppConfigChecker {
    public final Context context;

    public AppConfigChecker(Context context) {
        this.context = context;
    }

    /** Whether the app's manifest asks for the permission. */
    public static boolean a(AppConfigChecker checker, String permission) {
        try {
            PackageInfo info = checker.context.getPackageManager()
                    .getPackageInfo(checker.context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the activity class is declared in the app's manifest. */
    public static boolean b(AppConfigChecker checker, Class activityClass) {
        try {
            checker.context.getPackageManager().getActivityInfo(new ComponentName(checker.context, activityClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
