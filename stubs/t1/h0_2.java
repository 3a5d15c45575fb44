// Stand-in for the media player library's ExoPlayerImpl (minified t1.h0_2): holds the current
// tracks and the track selection parameters last set on it (the controls' as the renamed copy's).
// Its playlist is a MediaSourceList; as the list's analytics it hears the source's load
// events through the list's forwarders. It tells its listeners (each an m1.i0_2.c_2 and a
// media.Player.EventListener) what changed: state, loading, playing, media info, video size.
// Nothing is played.
package t1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.PlayerIdentity;
import app.callbacks2.ActionDispatcher;
import app.callbacks2.BackgroundTask;
import app.callbacks2.BooleanCallback;
import app.callbacks2.IntPairCallback;
import app.callbacks2.MediaSourceList;
import app.callbacks2.MultiCallback;
import app.callbacks2.PlayerCallbackInvoker;
import app.callbacks2.PlayerState;
import app.callbacks2.ResultDispatcher;
import app.callbacks2.PlaybackInfo;
import app.callbacks2.DecoderReuseEvaluation;
import m1.o0_2;
import m1.q0_2;
import m1.r0_2;
import media.TrackSelectionParameters;
import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaSource;

public final class h0_2 implements l_2, media.Player, analytics.Analytics, l2.n_2 {
    private final r0_2 tracks;
    // the parameters last set by T(); none disabled, no overrides at first
    public q0_2 parameters = new q0_2(Collections.emptySet(), Collections.emptyMap());
    // the controls' parameters
    private TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters(Collections.emptySet(), Collections.emptySet(), null);
    private final PlayerState state = new PlayerState();
    private final List<Object> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaSourceList playlist = new MediaSourceList(null, this, handler::post, new PlayerIdentity());
    private MediaSourceList.MediaSourceHolder holder;

    public h0_2(r0_2 tracks) {
        this.tracks = tracks;
    }

    /** The current tracks. */
    public final r0_2 C() {
        return tracks;
    }

    @Override
    public final void T(q0_2 parameters) {
        this.parameters = parameters;
    }

    public final void addListener(Object listener) {
        listeners.add(listener);
    }

    /** Queues source as the only item (timeline changed, reason 0) and loads its period. */
    public final void prepare(MediaSource source) {
        holder = new MediaSourceList.MediaSourceHolder(source, false);
        playlist.enabled = true;
        playlist.addMediaSources(0, Collections.singletonList(holder), playlist.shuffleOrder);
        // the period played: window sequence number 0
        holder.mediaPeriods.add(new e2.u_2.b_2(null, 0));
        state.playbackState = 2;
        state.isLoading = true;
        send(new ResultDispatcher(new PlaybackInfo(null, 2, null), 0));
        send(new MultiCallback(new PlaybackInfo(null, 2, null), 0));
        send(new PlayerCallbackInvoker(state, 1));
    }

    /** Ends the period and releases the source. */
    public final void release() {
        holder.mediaPeriods.clear();
        playlist.removeMediaSourceRange(0, 1);
    }

    /** setPlayWhenReady. */
    public final void u0(boolean play) {
        state.playWhenReady = play;
        send(new BooleanCallback(play));
        send(new PlayerCallbackInvoker(state, 0));
    }

    /** The period's load completed: ready. */
    @Override
    public final void L(int windowIndex, MediaSource.PlayerEvent id, LoadEventInfo info, MediaLoadData data) {
        state.playbackState = 3;
        state.isLoading = false;
        send(new MultiCallback(new PlaybackInfo(null, 3, null), 0));
        send(new PlayerCallbackInvoker(state, 1));
        send(new PlayerCallbackInvoker(state, 0));
    }

    /** The period's format: the media info changed; a video track's goes to the video renderer (BackgroundTask 1). */
    @Override
    public final void l0(int windowIndex, MediaSource.PlayerEvent id, MediaLoadData data) {
        send(new ActionDispatcher(new media.MediaInfo(), 1));
        o0_2 group = tracks.a.get(0).b;
        if (group.c == 2) {
            handler.post(new BackgroundTask(new l2.n_2.a_2(this), group.d[0], null, 1));
        }
    }

    /** The video renderer's input format: the video takes its size. */
    @Override
    public final void z(m1.u_2 format, DecoderReuseEvaluation evaluation) {
        send(new IntPairCallback(format.width, format.height));
    }

    @Override
    public final void forwardEvent(int windowIndex, Object mediaPeriodId) {
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        return true;
    }

    @Override
    public final TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    @Override
    public final void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        trackSelectionParameters = parameters;
    }

    private void send(p1.l_2.a_2 event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
