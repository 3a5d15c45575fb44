// Stand-in for Smaato's network Request: only its body part is used here.
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class Request {
    private Request() {
    }

    /** A request body, written to the connection's output stream. */
    public interface Body {
        void writeTo(OutputStream out) throws IOException;
    }

    /** Writes a fixed byte-array body. */
    public static void a(byte[] body, OutputStream out) {
        try {
            out.write(body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
