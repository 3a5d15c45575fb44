package app.callbacks2;

/** What formats a renderer supports; a renderer hands it out through getCapabilities(). */
public interface CapabilitySet extends RendererCapabilities {
}
