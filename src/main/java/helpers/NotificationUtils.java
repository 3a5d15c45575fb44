package helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zambianmusicc.app.ui.activities.MyWebViewActivity;
import com.zambianmusicc.app.ui.activities.modules.PostPlayerWebActivity;
import com.zambianmusicc.app.ui.activities.modules.PostPlayerYoutubeWebActivity;

import java.util.regex.Pattern;

/** Opens links from notifications and deep links: in a player, the in-app browser or outside. */
public final class NotificationUtils {
    private static final Pattern YOUTUBE = Pattern.compile(
            "^(https?://)?(www\\.|m\\.)?(youtube\\.com/(watch\\?|embed/|shorts/)|youtu\\.be/).+",
            Pattern.CASE_INSENSITIVE);

    private NotificationUtils() {
    }

    /** True for links a player can play (YouTube video links). */
    public static boolean isPlayerUrl(String url) {
        return url != null && YOUTUBE.matcher(url).matches();
    }

    /** Plays bundle's "b_url": YouTube links in the YouTube player, others in the web player. */
    public static void openPlayer(Activity activity, Bundle bundle) {
        Class<?> player = isPlayerUrl(bundle.getString("b_url")) ? PostPlayerYoutubeWebActivity.class
                : PostPlayerWebActivity.class;
        activity.startActivity(new Intent(activity, player).putExtra("i_bundle", bundle));
    }

    /** Opens bundle's "b_url" in the app's web view screen. */
    public static void openInAppBrowser(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, MyWebViewActivity.class).putExtra("i_bundle", bundle));
    }

    /** Opens the URL in another app (nothing happens when none can). */
    public static void openExternalBrowser(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No browser installed.
        }
    }
}
