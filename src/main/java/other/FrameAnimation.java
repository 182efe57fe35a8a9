/*
 * Shows a sequence of bitmap frames, looked up by id through the resource manager, either once or
 * looping. Each update advances the frame index. paint draws the current frame centred on the
 * sprite at the first frame's size, or into a fixed rectangle when one is set.
 */
package other;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.welnelia.slotmachinediner.ResourceManager;

import java.util.Vector;

public class FrameAnimation extends AnimationBasic implements ICanvasDrawing {
	protected Vector<Integer> mFrames;
	protected int mCurFrmIdx;
	protected boolean mRepeat;
	private int mWidth;
	private int mHeight;
	private RectF mDrawRect = null;
	
	public FrameAnimation(Vector<Integer> iFrames) {
		mFrames = new Vector<Integer>(iFrames);
		mCurFrmIdx = 0;
		mRepeat = false;
		if (mFrames.size() != 0) {
			// The size comes from the frame at the starting index; with no frames, width and
			// height stay 0 and no draw rect is set.
			mWidth = ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)).getWidth();
			mHeight = ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)).getHeight();
		}
	}
	
	public FrameAnimation(Vector<Integer> iFrames, int iCurFrmIdx, boolean iRepeat) {
		mFrames = new Vector<Integer>(iFrames);
		mCurFrmIdx = iCurFrmIdx;
		mRepeat = iRepeat;
		if (mFrames.size() != 0) {
			mWidth = ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)).getWidth();
			mHeight = ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)).getHeight();
		}
	}
	public FrameAnimation(Vector<Integer> iFrames, int iCurFrmIdx, boolean iRepeat, RectF idrawRect) {
		mFrames = new Vector<Integer>(iFrames);
		mCurFrmIdx = iCurFrmIdx;
		mRepeat = iRepeat;
		if (mFrames.size() != 0) {
			mWidth = ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)).getWidth();
			mHeight = ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)).getHeight();
			setDrawRect(idrawRect);
		}
	}
	
	public FrameAnimation(Vector<Integer> iFrames, RectF idrawRect) {
		mFrames = new Vector<Integer>(iFrames);
		mCurFrmIdx = 0;
		mRepeat = false;
		if (mFrames.size() != 0) {
			mWidth = ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)).getWidth();
			mHeight = ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)).getHeight();
			setDrawRect(idrawRect);
		}
	}
	
	public void setRepeat(boolean iRepeat) {
		mRepeat = iRepeat;
	}
	
	@Override
	public boolean paint(Canvas canvas, ISprite sprite) {
		if (mDrawRect == null) {
			PointF sCenter = sprite.getCenter();
			// Half sizes use integer division, so a 5-pixel-wide frame spans centre-2 to centre+2.
			RectF drawRect = new RectF(sCenter.x - mWidth / 2, sCenter.y - mHeight / 2, sCenter.x + mWidth / 2, sCenter.y + mHeight / 2);
			canvas.drawBitmap(ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)),
					null, drawRect, sprite.getPaint());
		}
		else {
			// A fixed rect ignores the sprite's position and paint and uses a fresh default Paint.
			canvas.drawBitmap(ResourceManager.getInstance().getBitmap(mFrames.get(mCurFrmIdx)),
					null, mDrawRect, new Paint());
		}
		// Always returns true, so a CompactDrawing never drops this drawing on its own.
		return true;
	}

	public void setDrawRect(RectF idrawRect) {
		mDrawRect = idrawRect;
		// The passed RectF is modified in place: it keeps its centre but spans the full frame
		// width and height on each side; e.g. (0,0,10,10) with a 4x6 frame becomes left 1, right
		// 9, top -1, bottom 11.
		PointF rCenter = new PointF(mDrawRect.left + mDrawRect.width() / 2, mDrawRect.top + mDrawRect.height() / 2);
		mDrawRect.left = rCenter.x - mWidth; mDrawRect.right = rCenter.x + mWidth;
		mDrawRect.bottom = rCenter.y + mHeight; mDrawRect.top = rCenter.y - mHeight;
	}
	
	@Override
	public String getName() {
		return "FrameAnimation";
	}

	@Override
	public boolean update(ISprite sprite) {
		boolean running = true;
		if(mFrames.size() !=0 ){
			// When looping, the last index wraps to 0; e.g. with 3 frames, index 2 goes to 0.
			if (mRepeat)
				mCurFrmIdx = ++mCurFrmIdx % mFrames.size();
			else if (mCurFrmIdx < mFrames.size() - 1)
				++mCurFrmIdx;
			else
				running = false;
		}
		return running;
	}

	@Override
	public boolean isMoving() {
		return false;
	}
}
