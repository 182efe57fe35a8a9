/*
 * Moves a point in equal steps along a straight line from start to end.
 */
package other;

import android.graphics.PointF;

public class LinearPath extends AnimationBasic implements IObjectPath {
	private int mCurStep;
	private int mStepCount;
	private PointF mStartPt;
	private PointF mEndPt;
	
	public LinearPath(PointF startPt, PointF endPt, int stepCount) {
		mStartPt = startPt;
		mEndPt = endPt;
		mCurStep = 0;
		// Clamping to at least 1 keeps the per-step division in getCurPoint from dividing by zero.
		mStepCount = Math.max(1, stepCount);
	}

	public int getStepCount() {return mStepCount;}
	public PointF getEndPoint() {return mEndPt;}
	
	@Override
	public PointF getCurPoint() {
		float dy = (mEndPt.y-mStartPt.y) / mStepCount;
		float dx = (mEndPt.x-mStartPt.x) / mStepCount;
		// E.g. from (0,0) to (10,20) in 4 steps each step adds (2.5,5), reaching (10,20) exactly
		// at step 4.
		return new PointF(mStartPt.x+mCurStep*dx, mStartPt.y+mCurStep*dy);
	}

	@Override
	public PointF update(PointF curPt) {
		if (mCurStep < mStepCount) mCurStep += 1;
		return getCurPoint();
	}

	@Override
	public boolean isMoving() {
		return mCurStep < mStepCount;
	}

	@Override
	public boolean update(ISprite sprite) {
		// The sprite is moved before the check, so the update that reaches the end point both
		// places the sprite there and returns false.
		if (null != sprite) sprite.setPosition(update(sprite.getPosition()));
		return isMoving();
	}
	
	@Override
	public String getName() {
		return "Move";
	}
}
