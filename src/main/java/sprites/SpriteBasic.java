/*
 * Base sprite that draws a bitmap, picked by resource index from the ResourceManager singleton, at
 * a stored position through a swappable ICanvasDrawing function. paint wraps the current drawing
 * function in canvas save and restore, and update steps an optional chain of IAnimation objects.
 * Size, rectangle and centre all come from the bitmap returned for getCurrentFrame. Subclasses can
 * override that method to change frames, or, like TextDigitalSprite, replace both the drawing
 * function and getSize.
 */
package sprites;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.welnelia.slotmachinediner.ResourceManager;

import other.IAnimation;
import other.ICanvasDrawing;
import other.ISprite;
import other.SizeF;

public abstract class SpriteBasic implements ISprite {
    public PointF mObjPos;
    protected int mZOrder = 0;
    protected Paint paint;

    /**
     * Default drawing: draws the bitmap for the sprite's current frame with its top-left corner at
     * mObjPos and the sprite's own paint. It returns false and draws nothing for a sprite of any
     * other type.
     */
    private ICanvasDrawing mDrawingFunc = new ICanvasDrawing() {
        public boolean paint(Canvas canvas, ISprite sprite) {
            if (sprite instanceof SpriteBasic) {
                SpriteBasic sb = (SpriteBasic) sprite;
                ResourceManager manager = ResourceManager.getInstance();
                canvas.drawBitmap(manager.getBitmap(sb.getCurrentFrame()), sb.mObjPos.x,
                        sb.mObjPos.y, sb.paint);
                return true;
            }
            return false;
        }

        @Override
        public String getName() {
            return "basicdrawing";
        }
    };
    private int mResourceIndex;
    private boolean mIsSelected = false;

    private IAnimation mAnimationData = null;

    public SpriteBasic() {
        mObjPos = new PointF(0.0f, 0.0f);
        paint = new Paint();
        mResourceIndex = -1;
    }

    public SpriteBasic(int resourceIdx, PointF point) {
        paint = new Paint();
        mResourceIndex = resourceIdx;
        // Keeps the caller's PointF object rather than a copy, so later changes to that point move
        // the sprite; setPosition behaves the same way.
        mObjPos = point;
        mAnimationData = null;
    }

    public SpriteBasic(int resourceIdx, PointF point, IAnimation animationData) {
        paint = new Paint();
        mObjPos = point;
        mResourceIndex = resourceIdx;
        mAnimationData = animationData;
    }

    public void paint(Canvas canvas) {
        // Save and restore keep any transform or clip the drawing function applies from reaching
        // later sprites; with a null drawing function nothing is drawn.
        canvas.save();
        if (mDrawingFunc != null) {
            mDrawingFunc.paint(canvas, this);
        }
        canvas.restore();
    }

    public void update() {
        if (mAnimationData != null) {
            // When the current animation's update returns false, the chain moves to its successor,
            // which is first updated on the next call; a null successor ends the animation.
            if (!mAnimationData.update(this)) {
                mAnimationData = mAnimationData.getNext();
            }
        }
    }

    public void setPosition(PointF point) {
        mObjPos = point;
    }

    public PointF getPosition() {
        return mObjPos;
    }

    public PointF getCenter() {
        // For a 40x20 frame at (10, 10), the centre is (30, 20).
        return new PointF(mObjPos.x+getSize().Width/2.0f, mObjPos.y+getSize().Height/2.0f);
    }

    public boolean isLiving() {
        return true;
    }

    public int getZOrder()  {return mZOrder;}
    public void setZOrder(int zorder) {mZOrder = zorder; }

    public void setSpriteAnimation(IAnimation animat) {mAnimationData = animat;}
    public IAnimation getSpriteAnimation() { return mAnimationData; }

    public boolean isMoving() {
        if (mAnimationData != null) {
            return mAnimationData.isMoving();
        }
        return false;
    }

    public RectF getRect() {
        SizeF size = getSize();
        return new RectF(mObjPos.x, mObjPos.y, mObjPos.x + size.Width, mObjPos.y + size.Height);
    }

    public SizeF getSize() {
        SizeF size = new SizeF();
        // Size follows the current frame's bitmap; when there is no bitmap, the SizeF is returned
        // as constructed.
        Bitmap bmp = ResourceManager.getInstance().getBitmap(getCurrentFrame());
        if (bmp != null) {
            size.Width = bmp.getWidth();
            size.Height = bmp.getHeight();
        }
        return size;
    }

    public Paint getPaint() { return paint; }
    public void setPaint(Paint paint) { this.paint = paint; }

    public ICanvasDrawing getDrawFunc() {
        return mDrawingFunc;
    }

    public void setDrawFunc(ICanvasDrawing cd) {
        mDrawingFunc = cd;
    }

    /**
     * getSize and the default drawing both read the frame through this method, so an override
     * changes what is drawn and what is measured together.
     */
    protected int getCurrentFrame() {
        return mResourceIndex;
    }

    public void setSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

}
