/*
 * Represents a grid jewel with a type, row, column, life mode and state. The constructor wraps the
 * base draw function in a CompactDrawing so extra drawings can be layered. Animations are either
 * appended to run one after another or combined into a CompactAnimation to run together.
 */
package other;

import android.graphics.PointF;
import android.util.Log;

import java.util.LinkedList;
import java.util.Queue;

import sprites.SpriteBasic;

public class JewelSprite extends SpriteBasic {
	private int mJewelType;
	private int mRow;
	private int mCol;
	private int mLiveMode;
	private JewelState mJState;
	
	public static final int jewel_zorder = 100;
	
	public JewelSprite(int jewelType, int resourceIdx, int r, int c) {
		super(resourceIdx, new PointF(0, 0));
		mJewelType = jewelType;
		mRow = r;
		mCol = c;
		mLiveMode = ISPRITE_STATE_LIVE;
		// mZOrder is inherited from SpriteBasic.
		mZOrder = jewel_zorder;
		mJState = JewelState.JewelState_Normal;
		
		CompactDrawing cd = new CompactDrawing();
		cd.getDrawings().add(super.getDrawFunc());
		setDrawFunc(cd);
	}

	public int getJewelType() {return mJewelType;}
	public void setJewelType() {mJewelType = 9;}
	public int getRow() {return mRow;}
	public int getCol() {return mCol;}
	public void setRow(int r) {mRow = r;}
	public void setCol(int c) {mCol = c;}
	
	public int getLiveMode() {return mLiveMode;}
	public boolean isLiving() {return mLiveMode != ISPRITE_STATE_DEAD;}
	public void makedead() {setLiveMode(ISPRITE_STATE_DEAD);}
	public void setLiveMode(int iLiveMode) {this.mLiveMode = iLiveMode;}
	
	public IAnimation findAnimation(String anim_name) {
		Queue<IAnimation> anims = new LinkedList<IAnimation>();
		// Breadth-first search starts from the sprite's animation; a null root makes poll return
		// null, and the method returns null.
		anims.add(getSpriteAnimation()); 
		IAnimation anim;
		// Names are compared with != on the String references, not equals; CompactAnimation
		// children and next links are both queued.
		while((anim = anims.poll()) != null && anim.getName() != anim_name) {
			if (anim instanceof CompactAnimation)
				anims.addAll(((CompactAnimation) anim).getAnimations());
			if (anim.getNext() != null)
				anims.add(anim.getNext());
		}
		return anim;
	}
	
	public void addNewDrawing(ICanvasDrawing drawing) {
		if (drawing == null) return;
		
		ICanvasDrawing cd = getDrawFunc();
		if (cd != null && cd instanceof CompactDrawing) {
			for(ICanvasDrawing x : ((CompactDrawing) cd).getDrawings()) {
				if (x != null)
					if (x.getName() == drawing.getName()) return;
			}
			((CompactDrawing) cd).getDrawings().insertElementAt(drawing, 0);
			Log.i("paint", String.format("jewel(%d, %d) add new drawing(%s)", mRow, mCol, drawing.getName()));
		}
	}
	
	public void addNewDrawing(ICanvasDrawing drawing, String afterDrawing) {
		if (drawing == null) return;
		
		ICanvasDrawing cd = getDrawFunc();
		if (cd != null && cd instanceof CompactDrawing) {
			int insertPos = -1;
			for(ICanvasDrawing x : ((CompactDrawing) cd).getDrawings()) {
				if (x != null) {
					// The duplicate check compares names by reference, while the anchor match
					// below ignores case.
					if (x.getName() == drawing.getName()) return;
					if (x.getName().equalsIgnoreCase(afterDrawing)) {
						// The loop keeps going, so the last matching anchor wins; with no match
						// insertPos stays -1 and the drawing goes to index 0.
						insertPos = ((CompactDrawing) cd).getDrawings().indexOf(x);
					}
				}
			}
			((CompactDrawing) cd).getDrawings().insertElementAt(drawing, insertPos + 1);
			Log.i("paint", String.format("jewel(%d, %d) add new drawing(%s)", mRow, mCol, drawing.getName()));
		}
	}
		
	public void appendAnimation(IAnimation anim, int delay) {
		IAnimation manim = getSpriteAnimation(); 
		if (delay > 0) {
			// The delay goes in front, so the chain runs the delay first and then anim.
			IAnimation toinsert = new DelayAnimation(delay);
			toinsert.append(anim);
			anim = toinsert;
		}
		if (null == manim) {
			setSpriteAnimation(anim);
		}
		else {
			// append walks to the tail of the current chain, so anim starts only after everything
			// already queued.
			manim.append(anim);
		}
	}

	public void appendAnimation(IAnimation anim) {appendAnimation(anim, 0);}
	
	public void combineAnimation(IAnimation anim, int delay) {
		IAnimation manim = getSpriteAnimation(); 
		IAnimation toinsert = anim;
		if (delay > 0) {
			toinsert = new DelayAnimation(delay);
			toinsert.append(anim);
		}
		
		if (null == manim)
			setSpriteAnimation(toinsert);
		else {
			if (manim instanceof CompactAnimation) {
				((CompactAnimation) manim).add(toinsert);
			}
			else {
				// A single running animation is wrapped together with the new one, so both advance
				// on each update.
				CompactAnimation ca = new CompactAnimation();
				ca.add(manim);
				ca.add(toinsert);
				setSpriteAnimation(ca);
			}
		}
	}
	
	public void combineAnimation(IAnimation anim) {combineAnimation(anim, 0);}
	
	public void traverseAnimation() {
		IAnimation manim = getSpriteAnimation();
		// Logs only the getNext chain, not the children of a CompactAnimation.
		while(manim != null) {
			Log.i("Sprite", manim.getName());
			manim = manim.getNext();
		}
	}

	public void setState(JewelState iJState) {mJState = iJState;}
	public JewelState getState() {return mJState;}
	
}
