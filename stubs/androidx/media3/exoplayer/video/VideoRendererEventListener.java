// Stand-in for the media player library's VideoRendererEventListener and its
// EventDispatcher (EventDispatcher).
package androidx.media3.exoplayer.video;

import app.callbacks2.DecoderReuseEvaluation;
import androidx.media3.common.Format;

public interface VideoRendererEventListener {
    /** Deprecated input-format callback, sent before z(). */
    default void v() {}

    /** The video input format changed; evaluation says whether the decoder could be reused. */
    default void z(Format format, DecoderReuseEvaluation evaluation) {}

    final class EventDispatcher {
        public final VideoRendererEventListener b;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.b = listener;
        }
    }
}
