// Stand-in for the media player library's VideoRendererEventListener (minified l2.n_2) and its
// EventDispatcher (a_2).
package l2;

import app.callbacks2.DecoderReuseEvaluation;

public interface n_2 {
    /** Deprecated input-format callback, sent before z(). */
    default void v() {}

    /** The video input format changed; evaluation says whether the decoder could be reused. */
    default void z(m1.u_2 format, DecoderReuseEvaluation evaluation) {}

    final class a_2 {
        public final n_2 b;

        public a_2(n_2 listener) {
            this.b = listener;
        }
    }
}
