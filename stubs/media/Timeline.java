// Stand-in for the media player library's Timeline (renamed copy in package media): the windows
// and periods of what is queued to play.
package media;

public abstract class Timeline {
    /** A timeline with no windows. */
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Period getPeriodByUid(Object periodUid, Period period) {
            throw new IndexOutOfBoundsException("empty timeline");
        }
    };

    public abstract int getWindowCount();

    /** Fills period with the period of that uid and returns it. */
    public abstract Period getPeriodByUid(Object periodUid, Period period);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** One period; its start within its window, in microseconds. */
    public static final class Period {
        public long positionInWindowUs;
    }
}
