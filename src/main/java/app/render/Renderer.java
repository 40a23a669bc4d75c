package app.render;

/**
 * Implemented by AnimationRenderer, whose draw calls paint onto a canvas by progress.
 */
public interface Renderer {
}
