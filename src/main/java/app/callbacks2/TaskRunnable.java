/*
 * Holds three untyped arguments and an integer kind. On run it casts them for that kind and
 * performs one action. Kinds 0 to 4 pass media load data, audio format changes, an ad repository
 * call, a feed sync and a recent-posts response on to their handlers. Kind 5 loads HTML into a
 * detail activity's WebView. Every other kind parses search results for a search fragment and,
 * while the fragment's activity is alive, posts the UI update.
 */
package app.callbacks2;

import android.util.Pair;

import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.zambianmusicc.app.model.modules.web.Source;
import com.zambianmusicc.app.service.feed.FeedSyncWorker;
import com.zambianmusicc.app.service.modules.muv.MuvPostRecentWorker;

import ud.AppContainer;

import app.ui.DetailActivity;

import feeddata.FeedData;
import http.HttpResponse;

import java.net.URL;

import org.jsoup.select.Elements;

import mub.MubSearchFragment;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.activity.ListUiRunnable;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.MediaSource;


public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 5 have their own cases. Every other value takes the default search-parsing
     * branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunnable(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;

        switch (kind) {
            case 0: {
                MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) first;
                Pair pair = (Pair) second;
                MediaLoadData loadData = (MediaLoadData) third;
                // outer is the list that holds the forwarding listener; its analytics hears the event.
                forwarder.outer.analytics.T((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadData);
                return;
            }
            case 1: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) first;
                Format format = (Format) second;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) third;
                // The dispatcher's listener b gets a() first and then u(format, evaluation), in
                // that order.
                AudioRendererEventListener listener = dispatcher.b;
                listener.a();
                listener.u(format, evaluation);
                return;
            }
            case 2:
                SmaatoSdkRepository.l((SmaatoSdkRepository) first, (String) second, (Consumer) third);
                return;
            case 3:
                ((FeedSyncWorker) first).syncFeed((AppContainer) second, (FeedData) third);
                return;
            case 4: {
                MuvPostRecentWorker.RecentCallback callback = (MuvPostRecentWorker.RecentCallback) first;
                AppContainer container = (AppContainer) second;
                HttpResponse result = (HttpResponse) third;
                // this$0 is the worker that owns the callback.
                callback.this$0.handleResult(container, result);
                return;
            }
            case 5: {
                DetailActivity activity = (DetailActivity) first;
                String pageUrl = (String) second;
                String html = (String) third;
                // The base URL is the page's scheme and host; it stays null for a malformed URL.
                String baseUrl = null;
                try {
                    URL url = new URL(pageUrl);
                    // The base is the scheme, then ://, then the host. Port, path and query are
                    // dropped, so a page served on port 8080 gets a base without its port.
                    baseUrl = url.getProtocol() + "://" + url.getHost();
                } catch (Exception e) {
                }
                // Any exception from loading, including a null webView, is caught and ignored, so
                // the page simply stays as it was.
                try {
                    activity.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
                } catch (Exception e) {
                }
                return;
            }
            default: {
                MubSearchFragment fragment = (MubSearchFragment) first;
                Source source = (Source) second;
                Elements document = (Elements) third;
                // A parse failure leaves no results and marks the search failed; the follow-up UI
                // task is still scheduled and shows the error.
                try {
                    // requireContext is called here too, so a detached fragment also lands in the
                    // catch block.
                    fragment.parseSearchResults(fragment.requireContext(), source, document);
                } catch (Exception e) {
                    // The list is cleared while holding its own monitor, matching any other code
                    // that synchronizes on results.
                    synchronized (fragment.results) {
                        fragment.results.clear();
                    }
                    fragment.hasFailed = true;
                }
                // The follow-up is posted to the UI thread only while the fragment is attached and
                // its activity is neither destroyed nor finishing.
                if (fragment.getActivity() != null && !fragment.requireActivity().isDestroyed() && !fragment.requireActivity().isFinishing()) {
                    // The UI runnable with kind 22 is queued whether parsing succeeded or failed,
                    // so it must handle both results and hasFailed.
                    fragment.requireActivity().runOnUiThread(new ListUiRunnable(fragment, 22));
                }
            }
        }
    }
}
