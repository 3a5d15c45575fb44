/*
 * Handles web downloads for two hosts chosen by kind. Kind 0 casts target to
 * ModuleWebViewActivity: if an interstitial shows, the URL is parked in pendingDownloadUrl, which
 * PrefChangeListener opens and clears once the "on_interstitial_ad_closed" event arrives;
 * otherwise the download opens at once. Any other kind casts target to EntryDetailFragment and
 * opens the download straight away.
 */
package app.ui;

import android.text.TextUtils;
import android.webkit.DownloadListener;

import app.detail.EntryDetailFragment;
import app.util.ActionUtils;
import com.zambianmusicc.app.ui.activities.modules.ModuleWebViewActivity;

public final class WebDownloadListener implements DownloadListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (this.kind) {
            case 0:
                ModuleWebViewActivity activity = (ModuleWebViewActivity) this.target;
                String tag = ModuleWebViewActivity.TAG;
                activity.getClass();
                try {
                    // TextUtils.isEmpty is true for null and "", so events without a URL are
                    // ignored.
                    if (!TextUtils.isEmpty(url)) {
                        // The URL is stored only when showInterstitial returns true; otherwise the
                        // download opens immediately and the field keeps its earlier value.
                        if (activity.showInterstitial(activity, activity.getInterstitialModuleKey())) {
                            activity.pendingDownloadUrl = url;
                        } else {
                            ActionUtils.openDownload(activity, url);
                        }
                    }
                    return;
                } catch (Exception exception) {
                    return;
                }
            default:
                EntryDetailFragment page = (EntryDetailFragment) this.target;
                int tag2 = EntryDetailFragment.INIT_FLAG;
                page.getClass();
                try {
                    // requireActivity throws once the fragment is detached; the catch below drops
                    // that, so a late event opens nothing.
                    if (!TextUtils.isEmpty(url)) {
                        ActionUtils.openDownload(page.requireActivity(), url);
                    }
                    return;
                } catch (Exception exception2) {
                    return;
                }
        }
    }

    public WebDownloadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
