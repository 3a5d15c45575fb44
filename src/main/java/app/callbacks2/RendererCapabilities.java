/*
 * Declares name, adaptation support and per-format support queries for a renderer.
 */
package app.callbacks2;

import media.Format;

public interface RendererCapabilities {

    String getName();
    int getAdaptationSupport() throws RendererException;
    int supportsFormat(Format format) throws RendererException;

    interface Callback2 {
    }
}
