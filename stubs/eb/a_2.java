// Stand-in for Firebase encoders' minified DataEncoder: writes a value as JSON.
package eb;

import java.io.IOException;
import java.io.Writer;

public interface a_2 {
    void a(Object value, Writer writer) throws IOException;
}
