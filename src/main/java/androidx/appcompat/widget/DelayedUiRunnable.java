package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zambianmusicc.app.R;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailActivity;

import app.ui.AdHostBase;
import util.NetworkUtils;
import androidx.preference.PreferenceManager;

/**
 * The app's delayed UI steps, one per kind (target cast accordingly): 4 profile install, 10 native
 * ad refresh, 12/17 the entry kept while an interstitial showed, 15/16 a failed or empty feed,
 * any other kind hides the staggered gallery's refresh indicator.
 */
public final class DelayedUiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedUiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // The install-time profile step: this app ships no baseline profile, so there is
                // nothing to write for the context.
                break;
            case 10: {
                AdHostBase host = (AdHostBase) target;
                // Writing "refresh_native_ad" tells every screen listening on the preferences to
                // load its native ad again.
                if (!host.isDestroyed() && !host.isFinishing()) {
                    host.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(host), Context.MODE_PRIVATE).edit()
                            .putLong("refresh_native_ad", System.currentTimeMillis()).apply();
                }
                break;
            }
            case 12: {
                app.entries.EntryListFragment fragment = (app.entries.EntryListFragment) target;
                openPending(fragment, fragment.pendingExtras);
                fragment.pendingExtras = null;
                break;
            }
            case 15:
                showLoadError((feed.FeedFragment) target);
                break;
            case 16:
                showLoadError((feed.FeedListFragment) target);
                break;
            case 17: {
                app.lists.RecyclerPageFragment fragment = (app.lists.RecyclerPageFragment) target;
                openPending(fragment, fragment.pendingExtras);
                fragment.pendingExtras = null;
                break;
            }
            default: {
                SwipeRefreshLayout layout = ((gallery.GalleryStaggeredFragment) target).swipeRefresh;
                if (layout != null) {
                    layout.setRefreshing(false);
                }
                break;
            }
        }
    }

    /** Opens the entry whose extras were kept while an interstitial showed. */
    public static void openPending(Fragment fragment, BaseBundle extras) {
        if (!fragment.isAdded() || extras == null || extras.isEmpty()) {
            return;
        }
        Intent intent = new Intent(fragment.requireContext(), EntryDetailActivity.class);
        intent.putExtras((Bundle) extras);
        fragment.requireActivity().startActivity(intent);
    }

    /** Tells the user a load failed or found nothing, naming a missing connection when there is none. */
    public static void showLoadError(Fragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        int message = NetworkUtils.isConnected(fragment.requireContext()) ? R.string.error : R.string.error_msg_not_network_connection;
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
