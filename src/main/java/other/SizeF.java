/*
 * Holds a mutable float width and height, with a copy constructor.
 */
package other;

public class SizeF {
	public float Width = 0;
	public float Height = 0;
	
	public SizeF() {}
	
	public SizeF(float w, float h) {Width = w; Height = h;}
	
	public SizeF(SizeF other) {Width = other.Width; Height = other.Height;}
}
