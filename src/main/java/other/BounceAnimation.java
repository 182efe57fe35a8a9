/*
 * Produces a vertical hop: over mSteps updates the point rises mUpDistance above the start during
 * the first 60% of steps, then falls back to the start with x unchanged.
 */
package other;

import android.graphics.PointF;

public class BounceAnimation extends AnimationBasic implements IObjectPath {
	private int mSteps;
	private int mCurStep;
	private float mUpDistance;
	private PointF mStartPoint;
	private float ratio = 0.6f;
	public static final float UP_DISTANCE = 10.0f;
	public static final int STEP = 4;
	
	public BounceAnimation(PointF startPoint, float upDis, int steps){
		mStartPoint = startPoint;
		mUpDistance = upDis;
		mSteps = steps;
		mCurStep = 0;
	}
	
	@Override
	public PointF getCurPoint() {
		PointF currentPoint = new PointF(0,0);
		float dy = 0;
		// With 5 steps and distance 10, steps 0-2 rise by 10/3 each (offsets 0, 3.33, 6.67), and
		// steps 3-5 fall from 10 by 5 per step, back to 0 at step 5.
		if((float) mCurStep/mSteps < ratio){
			dy = mUpDistance / (mSteps * ratio);
			currentPoint.x = mStartPoint.x;
			currentPoint.y = mStartPoint.y - mCurStep * dy;
		}else{
			dy = mUpDistance / (mSteps * (1 - ratio));
			currentPoint.x = mStartPoint.x;
			currentPoint.y = mStartPoint.y -  ( mSteps - mCurStep) * dy;
		}
		
		return currentPoint;
	}

	@Override
	public PointF update(PointF curPt) {
		if (mCurStep < mSteps) mCurStep += 1;
		return getCurPoint();
	}

	@Override
	public String getName() {
		return "Bounce";
	}

	@Override
	public boolean isMoving() {
		return mCurStep < mSteps;
	}

	@Override
	public boolean update(ISprite sprite) {
		if (null != sprite) sprite.setPosition(update(sprite.getPosition()));
		return isMoving();
	}
}
