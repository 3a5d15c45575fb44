// Stand-in for Firebase encoders' DataEncoder: writes a value as JSON.
package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

public interface DataEncoder {
    void a(Object value, Writer writer) throws IOException;
}
