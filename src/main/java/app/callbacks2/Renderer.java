/*
 * Declares what a media renderer must offer to the player: enabling with formats and a sample
 * stream, starting, rendering at a position, stopping, disabling and resetting. Several methods
 * declare RendererException, and maybeThrowStreamError declares IOException, so callers must
 * handle those.
 */
package app.callbacks2;

import java.io.IOException;

import ids.PlayerSession;
import media.Format;
import source.SampleStream;

public interface Renderer extends PlayerMessage.Target {

    /**
     * Callbacks for start and stop events, kept apart from the renderer's own onStarted.
     */
    interface Listener {
        void onStarted();
        void onStopped();
    }

    int getState();
    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs) throws RendererException;
    void setCurrentStreamFinal();
    void disable();
    String getName();
    boolean isCurrentStreamFinal();
    void onStarted();
    void reset();
    void handleMessage(int index, PlayerSession session);
    boolean isReady();
    long getReadingPositionUs();
    CapabilitySet getCapabilities();
    int getTrackType();
    void stop();
    SampleStream getStream();
    void start() throws RendererException;
    MediaClock getMediaClock();
    boolean hasReadStreamToEnd();
    void enable(RendererConfig config, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStart, long startPositionUs, long offsetUs) throws RendererException;
    void render(long positionUs, long elapsedRealtimeUs) throws RendererException;
    boolean isEnded();
    void maybeThrowStreamError() throws IOException;
    public void resetPosition(long positionUs) throws RendererException;
    void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws RendererException;
}
