// Stand-in for the media player library's AudioRendererEventListener (minified v1.g) and its
// EventDispatcher (a_2).
package v1;

import app.callbacks2.DecoderReuseEvaluation;

public interface g {
    /** Deprecated input-format callback, sent before u(). */
    default void a() {}

    /** The audio input format changed; evaluation says whether the decoder could be reused. */
    default void u(m1.u_2 format, DecoderReuseEvaluation evaluation) {}

    final class a_2 {
        public final g b;

        public a_2(g listener) {
            this.b = listener;
        }
    }
}
