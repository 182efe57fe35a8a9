/*
 * Defines a point path stepped by update.
 */
package other;

import android.graphics.PointF;

public interface IObjectPath {
	PointF getCurPoint();
	PointF update(PointF curPt);
}
