// Stand-in for the media player library's ExoPlayerImpl: holds the current
// tracks and the track selection parameters last set on it (the controls' as the renamed copy's).
// Its playlist is a MediaSourceList; as the list's analytics it hears the source's load
// events through the list's forwarders. It tells its listeners (each an Player.Listener and a
// media.Player.EventListener) what changed: state, loading, playing, media info, video size.
// Nothing is played.
package androidx.media3.exoplayer;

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
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaSource;
import androidx.media3.common.Player;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.common.util.ListenerSet;

public final class ExoPlayerImpl implements ExoPlayer, media.Player, analytics.Analytics, VideoRendererEventListener {
    private final Tracks tracks;
    // the parameters last set by T(); none disabled, no overrides at first
    public TrackSelectionParameters parameters = new TrackSelectionParameters(Collections.emptySet(), Collections.emptyMap());
    // the controls' parameters
    private media.TrackSelectionParameters trackSelectionParameters = new media.TrackSelectionParameters(Collections.emptySet(), Collections.emptySet(), null);
    private final PlayerState state = new PlayerState();
    private final List<Object> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaSourceList playlist = new MediaSourceList(null, this, handler::post, new PlayerIdentity());
    private MediaSourceList.MediaSourceHolder holder;

    public ExoPlayerImpl(Tracks tracks) {
        this.tracks = tracks;
    }

    /** The current tracks. */
    public final Tracks C() {
        return tracks;
    }

    @Override
    public final void T(TrackSelectionParameters parameters) {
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
        holder.mediaPeriods.add(new androidx.media3.exoplayer.source.MediaSource.MediaPeriodId(null, 0));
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
        TrackGroup group = tracks.a.get(0).b;
        if (group.c == 2) {
            handler.post(new BackgroundTask(new VideoRendererEventListener.EventDispatcher(this), group.d[0], null, 1));
        }
    }

    /** The video renderer's input format: the video takes its size. */
    @Override
    public final void z(Format format, DecoderReuseEvaluation evaluation) {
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
    public final media.TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    @Override
    public final void setTrackSelectionParameters(media.TrackSelectionParameters parameters) {
        trackSelectionParameters = parameters;
    }

    private void send(ListenerSet.Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
