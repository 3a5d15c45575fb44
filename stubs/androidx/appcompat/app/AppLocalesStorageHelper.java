// Stands in for AppCompat's AppLocalesStorageHelper: reads the app locales AppCompat stored in
// its record file.
package androidx.appcompat.app;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class AppLocalesStorageHelper {
    /** The file AppCompat keeps the app's locale tags in. */
    public static final String FILE = "AppCompatDelegate.application_locales_record_file";

    private AppLocalesStorageHelper() {
    }

    /** The stored comma-separated locale tags, or "" when none are stored. */
    public static String readLocales(Context context) {
        try (FileInputStream in = context.openFileInput(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            String xml = out.toString(StandardCharsets.UTF_8.name());
            int at = xml.indexOf("application_locales=\"");
            if (at < 0) return "";
            int start = at + "application_locales=\"".length();
            int end = xml.indexOf('"', start);
            return end < 0 ? "" : xml.substring(start, end);
        } catch (IOException e) {
            return "";
        }
    }
}
