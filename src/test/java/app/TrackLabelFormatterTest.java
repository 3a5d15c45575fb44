package app;

import static org.junit.Assert.assertEquals;

import app.ui.click.TrackLabelFormatter;

import media.Format;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 4: track names are built from the app's own strings. */
@RunWith(RobolectricTestRunner.class)
public class TrackLabelFormatterTest {
    @Test
    public void namesAudioVideoUnknownAndEmptyTracks() {
        TrackLabelFormatter names = new TrackLabelFormatter(RuntimeEnvironment.getApplication().getResources());
        Format audio = format("audio/mp4a-latm");
        audio.language = "en";
        audio.channelCount = 2;
        audio.bitrate = 128000;
        Format video = format("video/avc");
        video.roleFlags = 2;
        video.width = 1280;
        video.height = 720;
        video.bitrate = 2500000;
        // Unknown type with an undetermined language: the format's own label is the name.
        Format unknown = format("application/octet-stream");
        unknown.language = "und";
        unknown.label = "Director";
        assertEquals("English, Stereo, 0.13 Mbps", names.getTrackName(audio));
        assertEquals("Alternate, 1280 × 720, 2.50 Mbps", names.getTrackName(video));
        assertEquals("Director", names.getTrackName(unknown));
        // Nothing known gives no part: the "Unknown" string.
        assertEquals("Unknown", names.getTrackName(new Format()));
    }

    private static Format format(String mimeType) {
        Format f = new Format();
        f.mimeType = mimeType;
        return f;
    }
}
