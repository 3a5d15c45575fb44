// Stand-in for the media player library's MimeTypes (renamed copy in package media): track types
// from mime types and mime types from codec strings.
package media;

public final class MediaUtil {
    private MediaUtil() {}

    /** 1 audio, 2 video, 3 text, -1 unknown or null. */
    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip")) {
            return 3;
        }
        return -1;
    }

    /** The first video mime type named in a codecs string, or null. */
    public static String getVideoMimeType(String codecs) {
        for (String codec : split(codecs)) {
            String mime = mimeTypeOf(codec);
            if (mime != null && mime.startsWith("video/")) {
                return mime;
            }
        }
        return null;
    }

    /** The first audio mime type named in a codecs string, or null. */
    public static String getAudioMimeType(String codecs) {
        for (String codec : split(codecs)) {
            String mime = mimeTypeOf(codec);
            if (mime != null && mime.startsWith("audio/")) {
                return mime;
            }
        }
        return null;
    }

    private static String[] split(String codecs) {
        return codecs == null || codecs.trim().isEmpty() ? new String[0] : codecs.trim().split("\\s*,\\s*");
    }

    private static String mimeTypeOf(String codec) {
        String c = codec.toLowerCase(java.util.Locale.ROOT);
        if (c.startsWith("avc1") || c.startsWith("avc3")) return "video/avc";
        if (c.startsWith("mp4a")) return "audio/mp4a-latm";
        if (c.startsWith("opus")) return "audio/opus";
        return null;
    }
}
