// Stand-in for the media player library's VideoFrameReleaseHelper: the
// display's vsync timing and the display helper's listener (b_2.a_2).
package androidx.media3.exoplayer.video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    // vsync duration in ns
    public long k;
    // vsync offset in ns
    public long l;

    public static final class b_2 {
        private b_2() {}

        /** Told when the default display changes. */
        public interface a_2 {
            void g(Display display);
        }
    }
}
