// Stand-in for the media player library's MediaSourceEventListener (minified e2.y_2) and its
// EventDispatcher (a_2). Every callback does nothing unless the listener overrides it.
package e2;

public interface y_2 {
    /** Load started. */
    default void k0(int windowIndex, u_2.b_2 mediaPeriodId, p_2 loadEventInfo, s mediaLoadData) {}
    /** Load completed. */
    default void L(int windowIndex, u_2.b_2 mediaPeriodId, p_2 loadEventInfo, s mediaLoadData) {}
    /** Load canceled. */
    default void j0(int windowIndex, u_2.b_2 mediaPeriodId, p_2 loadEventInfo, s mediaLoadData) {}
    /** Upstream data discarded. */
    default void T(int windowIndex, u_2.b_2 mediaPeriodId, s mediaLoadData) {}
    /** Downstream format changed. */
    default void l0(int windowIndex, u_2.b_2 mediaPeriodId, s mediaLoadData) {}

    /** Sends events of one window and period to the listeners. */
    final class a_2 {
        public final int a;
        public final u_2.b_2 b;

        public a_2(int windowIndex, u_2.b_2 mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
