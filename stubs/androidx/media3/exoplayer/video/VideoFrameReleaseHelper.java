// Stand-in for the media player library's VideoFrameReleaseHelper: the
// display's vsync timing and the display helper's listener (DisplayHelper.Listener).
package androidx.media3.exoplayer.video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    // vsync duration in ns
    public long k;
    // vsync offset in ns
    public long l;

    public static final class DisplayHelper {
        private DisplayHelper() {}

        /** Told when the default display changes. */
        public interface Listener {
            void g(Display display);
        }
    }
}
