// Stand-in for the media player library's AudioRendererEventListener and its
// EventDispatcher (EventDispatcher).
package androidx.media3.exoplayer.audio;

import app.callbacks2.DecoderReuseEvaluation;
import androidx.media3.common.Format;

public interface AudioRendererEventListener {
    /** Deprecated input-format callback, sent before u(). */
    default void a() {}

    /** The audio input format changed; evaluation says whether the decoder could be reused. */
    default void u(Format format, DecoderReuseEvaluation evaluation) {}

    final class EventDispatcher {
        public final AudioRendererEventListener b;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.b = listener;
        }
    }
}
