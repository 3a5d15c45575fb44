// Stand-in for the media player library's MediaSource (minified e2.u_2), of which the callers
// use the media period id (b_2).
package e2;

public interface u_2 {

    /** Identifies a media period within a timeline. */
    final class b_2 {
        public final Object a;

        public b_2(Object periodUid) {
            this.a = periodUid;
        }
    }
}
