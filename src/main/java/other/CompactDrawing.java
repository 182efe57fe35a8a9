/*
 * Paints a list of drawings in list order for one sprite, so later entries land on top. A drawing
 * whose paint returns false is removed afterwards, and paint returns false once the list is empty.
 */
package other;

import android.graphics.Canvas;

import java.util.Vector;

public class CompactDrawing implements ICanvasDrawing {
	private Vector<ICanvasDrawing> mDrawings = new Vector<ICanvasDrawing>();

	public Vector<ICanvasDrawing> getDrawings() {
		return mDrawings;
	}
	
	@Override
	public boolean paint(Canvas canvas, ISprite sprite) {
		Vector<ICanvasDrawing> toremove = new Vector<ICanvasDrawing>();
		// The null entry makes the cleanup loop also drop one null from the list.
		toremove.add(null);
		for(ICanvasDrawing cd : mDrawings) {		
			if (cd != null && !cd.paint(canvas, sprite)) {
				toremove.add(cd);
			}
		}
		for (ICanvasDrawing x : toremove) {
			// Vector.remove deletes only the first equal entry, once per collected item.
			mDrawings.remove(x);
		}
		
		return !mDrawings.isEmpty();
	}

	@Override
	public String getName() {
		return "CompactDrawing";
	}

}
