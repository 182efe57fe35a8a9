/*
 * Defines a drawable sprite with position, paint, z-order, one animation and one drawing function.
 */
package other;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public interface ISprite {
	/**
	 * Life states; JewelSprite treats every state except DEAD as living.
	 */
	public static final int ISPRITE_STATE_LIVE = 0;
	public static final int ISPRITE_STATE_DYING = 1;
	public static final int ISPRITE_STATE_DEAD = 2;
	
	IAnimation getSpriteAnimation();
	void setSpriteAnimation(IAnimation anim);

	PointF getPosition();
	RectF getRect();
	PointF getCenter();
	SizeF getSize();
	
	void setPosition(PointF iPos);
	
	Paint getPaint();
	void setPaint(Paint iPaint);
	
	public boolean isLiving();
	public void makedead();
	
	int getZOrder();
	void setZOrder(int iZOrder);
	
	void update();
	void paint(Canvas canvas);
	
	void setDrawFunc(ICanvasDrawing func);
	ICanvasDrawing getDrawFunc();
}
