/*
 * Handles web downloads for two hosts chosen by kind: kind 0 casts target to DetailActivity and
 * passes the URL to startDownload; any other kind casts it to MenuHolder and either shows an
 * interstitial and parks the URL in pendingDownloadUrl, or opens the download at once.
 */
package app.ui;

import android.graphics.Rect;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.zambianmusicc.app.R;

import panels.MenuHolder;
import app.util.ActionUtils;

public final class DownloadStarter implements DownloadListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // kind is fixed at construction, so one instance always takes the same branch and target
        // must have the matching type or the cast throws.
        switch (this.kind) {
            case 0:
                DetailActivity activity = (DetailActivity) this.target;
                activity.getClass();
                try {
                    // TextUtils.isEmpty is true for null as well as "", so a download event
                    // without a URL does nothing.
                    if (!TextUtils.isEmpty(url)) {
                        activity.startDownload(url);
                    }
                    return;
                } catch (Exception exception) {
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                MenuHolder holder = (MenuHolder) this.target;
                Rect rect = MenuHolder.TEMP_RECT;
                holder.getClass();
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // When an interstitial can show, the URL is stored before showInterstitial
                        // so it is still there after the ad; otherwise the download opens straight
                        // away.
                        if (holder.canShowInterstitial(holder.requireActivity())) {
                            holder.pendingDownloadUrl = url;
                            holder.showInterstitial(holder.requireActivity());
                        } else {
                            ActionUtils.openDownload(holder.requireActivity(), url);
                        }
                    }
                    return;
                } catch (Exception exception2) {
                    return;
                }
        }
    }

    public DownloadStarter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
