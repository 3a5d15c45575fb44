package app.callbacks2;

/** Settings a renderer is enabled with. */
public final class RendererConfig {
}
