/*
 * Defines a drawing that returns false from paint once its owner should drop it.
 */
package other;

import android.graphics.Canvas;

public interface ICanvasDrawing {
	boolean paint(Canvas canvas, ISprite sprite);
	
	String getName();
}
