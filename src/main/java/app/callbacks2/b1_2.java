package app.callbacks2;

/**
 * MediaSourceList (minified): the event listener (h) that its forwarding listener (a_2) posts the
 * child sources' events to.
 */
public final class b1_2 {
    public final e2.y_2 h;

    public b1_2(e2.y_2 eventListener) {
        this.h = eventListener;
    }

    /** Forwards one holder's events to the list's listener. */
    public static final class a_2 {
        public final b1_2 this$0;

        public a_2(b1_2 list) {
            this.this$0 = list;
        }
    }
}
