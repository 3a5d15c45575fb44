/*
 * Runs one of four deferred actions, chosen by type, and each action casts the three stored Object
 * fields before making one call. Type 0 forwards load data for a media period to the analytics
 * listener of the forwarder's outer object. Type 1 hands a format and a reuse evaluation to a
 * video renderer listener. Type 2 passes a database and an HTTP response to the save callback's
 * outer instance. Any other type runs a fragment's search and then posts a UI update to the
 * fragment's activity. The values passed at construction must have the types that the chosen
 * branch casts to, or run throws ClassCastException.
 */
package app.callbacks2;

import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.zambianmusicc.app.model.youtube.YoutubeWebSearch;
import com.zambianmusicc.app.service.modules.mic.MicPostSavedWorker;

import java.util.Objects;

import com.zambianmusicc.app.db.AppDatabase;
import http.HttpResponse;
import search.SearchListener;
import status.UiRunnable;
import youtube.YoutubeSearchFragment;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Runnable with three captured values; {@link #type} selects the work done.
 */
public final class BackgroundTask implements Runnable {

    /**
     * Selects the branch in run: 0, 1 and 2 have their own cases, and every other value, negatives
     * included, takes the search branch. The type also fixes what the three Object fields must
     * hold.
     */
    public final int type;
    public final Object sourceClass;
    public final Object runOnMain;
    public final Object arbitraryExecutable;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) sourceClass;
                Pair pair = (Pair) runOnMain;
                MediaLoadData mediaLoadData = (MediaLoadData) arbitraryExecutable;
                MediaSourceEventListener eventListener = forwarder.outer.analytics;
                // The pair carries the window index first and the media period id second. Unboxing
                // a null first element throws NullPointerException.
                int windowIndex = (Integer) pair.first;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) pair.second;
                // This throws before the listener is reached, so l0 is never called with a null
                // period id.
                Objects.requireNonNull(mediaPeriodId);
                eventListener.l0(windowIndex, mediaPeriodId, mediaLoadData);
                return;
            }
            case 1: {
                VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) sourceClass;
                Format format = (Format) runOnMain;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) arbitraryExecutable;
                VideoRendererEventListener listener = dispatcher.b;
                // v is called before z on the same listener each time this branch runs.
                listener.v();
                listener.z(format, evaluation);
                return;
            }
            case 2: {
                MicPostSavedWorker.SaveCallback callback = (MicPostSavedWorker.SaveCallback) sourceClass;
                AppDatabase database = (AppDatabase) runOnMain;
                HttpResponse response = (HttpResponse) arbitraryExecutable;
                callback.this$0.handleResponse(database, response);
                return;
            }
            default: {
                Fragment fragment = (YoutubeSearchFragment) sourceClass;
                YoutubeWebSearch webSearch = (YoutubeWebSearch) runOnMain;
                SearchListener listener = (SearchListener) arbitraryExecutable;
                // A failing search is swallowed, so the UI update below still runs.
                try {
                    YoutubeSearchFragment.search(fragment.requireContext(), webSearch, listener);
                } catch (Exception ignored) {}
                // The UI runnable is posted only while the activity is neither destroyed nor
                // finishing. requireActivity throws IllegalStateException if the fragment is no
                // longer attached.
                if (!fragment.requireActivity().isDestroyed() && !fragment.requireActivity().isFinishing()) {
                    fragment.requireActivity().runOnUiThread(new UiRunnable(fragment, 11));
                }
                return;
            }
        }
    }

    /**
     * The argument order differs from the field order: type is passed last.
     */
    public BackgroundTask(Object sourceClass, Object runOnMain, Object arbitraryExecutable, int type) {
        this.type = type;
        this.sourceClass = sourceClass;
        this.runOnMain = runOnMain;
        this.arbitraryExecutable = arbitraryExecutable;
    }
}
