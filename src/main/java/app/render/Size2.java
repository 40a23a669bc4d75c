/*
 * Mutable width and height pair, used by the renderer as canvas dimensions.
 */
package app.render;

public class Size2 {
	public int width;
	public int height;
}
