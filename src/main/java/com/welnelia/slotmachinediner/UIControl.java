/*
 * Represents a pressable on-screen button drawn at a position with one of two bitmaps. paint uses
 * the pressed bitmap while setPressed(true) is in effect and the normal one otherwise.
 * containsPoint tests a touch against the normal bitmap's bounds.
 */
package com.welnelia.slotmachinediner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class UIControl {
	private Bitmap mSpriteNormal;
	private Bitmap mSpritePressdown;
	private PointF mPos;
	
	private boolean mIsPressDown = false;
	
	public UIControl() {
		mSpriteNormal = null;
		mSpritePressdown = null;
		mPos = new PointF(0, 0);
	}
	
	public UIControl(Bitmap spriteNormal, Bitmap spritePD) {
		mSpriteNormal = spriteNormal;
		mSpritePressdown = spritePD;
		mPos = new PointF(0, 0);
	}
	
	public UIControl(Bitmap spriteNormal, Bitmap spritePD, PointF ipos) {
		mSpriteNormal = spriteNormal;
		mSpritePressdown = spritePD;
		mPos = ipos;
	}
	
	public void setPressed(boolean isPressdown) {
		mIsPressDown = isPressdown;
	}
	public boolean isPressed() {
		return mIsPressDown;
	}
	public PointF getPosition() {
		return mPos;
	}
	public void setPosition(PointF ipos) {
		mPos = ipos;
	}
	
	public void paint(Canvas canvas) {
		if (mIsPressDown) {
			canvas.drawBitmap(mSpritePressdown, mPos.x, mPos.y, new Paint());
		}
		else {
			canvas.drawBitmap(mSpriteNormal, mPos.x, mPos.y, new Paint());
		}
	}
	
	public boolean containsPoint(float x, float y) {
		// The hit box is always the normal bitmap's size at mPos, even while pressed; e.g. pos
		// (10,20) with a 50x30 bitmap gives (10,20)-(60,50), and RectF.contains excludes the right
		// and bottom edges, so x=60 misses.
		RectF rect = new RectF(mPos.x, mPos.y, mPos.x+mSpriteNormal.getWidth(), mPos.y+mSpriteNormal.getHeight());
		return rect.contains(x, y);
	}
}
