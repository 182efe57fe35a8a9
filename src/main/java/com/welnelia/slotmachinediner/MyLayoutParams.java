/*
 * Supplies screen positions and sizes for the slot machine's controls from a lazily created
 * singleton. Each getter takes a fixed reference pair and multiplies x by the background width
 * over 854 and y by its height over 480. ResourceManager.mBackgroundImage must therefore hold a
 * bitmap before any getter runs, or getWidth throws a NullPointerException. setLParams separately
 * applies a given pixel size and left/top margins to a RelativeLayout looked up by id. setupRm
 * only stores the ResourceManager singleton in rm, and the getters read the static image field
 * directly.
 */
package com.welnelia.slotmachinediner;

import android.app.Activity;
import android.graphics.PointF;
import android.widget.RelativeLayout;

// Positions and sizes are given for an 854x480 layout and scaled to the background image size.
public class MyLayoutParams
{
	/**
	 * Filled by setupRm and null until that call.
	 */
	ResourceManager rm;
	
	/**
	 * Created on the first getInstance call; the private constructor keeps other classes from
	 * making their own.
	 */
	private static MyLayoutParams mInstance = null;
	
	public static MyLayoutParams getInstance()
	{
	  // The unlocked check skips synchronization once the instance exists, and the second check
	  // inside the lock stops two threads that both passed the first check from each assigning a
	  // new instance.
	  if(mInstance == null)
	  {
	     synchronized(MyLayoutParams.class)
	     {
	       if(mInstance == null)
	       {
	         mInstance = new MyLayoutParams();
	       }
	     }
	  }
	  return mInstance;
	}
	
	private MyLayoutParams()
	{

	}
	
	public void setupRm()
	{
		rm = ResourceManager.getInstance();
	}
	
	/**
	 * Gives the view with id cont an mWidth by mHeight box, x pixels from its parent's left and y
	 * from its top. The margins take effect only when the parent is a RelativeLayout. An id
	 * missing from the activity's content makes setLayoutParams throw a NullPointerException, and
	 * the result is true whenever the method returns.
	 */
	public boolean setLParams(Activity myActivity, int mWidth, int mHeight, int x, int y, int cont)
	{
		RelativeLayout view = myActivity.findViewById(cont);
		// A brand-new LayoutParams replaces the old one, so any layout rules or other margins set
		// earlier on the view are dropped.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mWidth, mHeight);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return true;
	}
		
	public PointF getSlotPos()
	{
		PointF returner = new PointF();
		float [] pos = {142, 110};		
		// The array holds floats, so 142 / 854 is about 0.166 rather than integer 0. On a 1708x960
		// background this yields x ≈ 284 and y ≈ 220, double the reference values.
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getSlotSize()
	{
		PointF returner = new PointF();
		// With getSlotPos, the area spans reference x 142 to 711 and y 110 to 430.
		float [] size = {569, 320};		
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}
	
	public PointF getPbarPos()
	{
		PointF returner = new PointF();
		// The bar runs from reference x 272 to 582 and y 38 to 68.
		float [] pos = {272, 38};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getPbarSize()
	{
		PointF returner = new PointF();
		float [] size = {310, 30};
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getSpinPos()
	{
		PointF returner = new PointF();
		// The button runs to reference x 829 and y 455, inside the 854x480 frame.
		float [] pos = {744, 370};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getSpinSize()
	{
		PointF returner = new PointF();		
		// Width and height use different ratios, so the 85x85 reference square stays square only
		// when the background keeps the 854:480 aspect; on 1280x800 it becomes about 127 by 142.
		float [] size = {85, 85};
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getMaxPos()
	{
		PointF returner = new PointF();
		// With the 75-unit size this spans x 629 to 704 and y 400 to 475.
		float [] pos = {629, 400};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getMaxSize()
	{
		PointF returner = new PointF();
		float [] size = {75, 75};
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getBetUpPos()
	{
		PointF returner = new PointF();
		float [] pos = {564, 435};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getBetUpSize()
	{
		PointF returner = new PointF();
		float [] size = new float[]{40, 40};
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getBetDownPos()
	{
		PointF returner = new PointF();
		// BetUp, BetDown, LinesUp and LinesDown share reference y 435; with their 40-unit height
		// they end at 475, inside the 480 height.
		float [] pos = {379, 435};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getBetDownSize()
	{
		PointF returner = new PointF();
		float [] size = new float[]{40, 40};
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getLinesUpPos()
	{
		PointF returner = new PointF();
		float [] pos = {264, 435};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getLinesUpSize()
	{
		PointF returner = new PointF();
		float [] size = new float[]{40, 40};
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getLinesDownPos()
	{
		PointF returner = new PointF();
		// LinesDown sits furthest left at x 79, followed by LinesUp at 264, BetDown at 379 and
		// BetUp at 564.
		float [] pos = {79, 435};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getLinesDownSize()
	{
		PointF returner = new PointF();
		float [] size = new float[]{40, 40};
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getLeftPos()
	{
		PointF returner = new PointF();
		// An x of 0 scales to 0 at any width, so this control stays on the left edge.
		float [] pos = {0, 250};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getLeftSize()
	{
		PointF returner = new PointF();
		float [] size = new float[]{40, 40};
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getRightPos()
	{
		PointF returner = new PointF();
		// 814 plus the 40-unit width from getRightSize reaches 854, so this control ends on the
		// background's right edge.
		float [] pos = {814, 250};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}	
	
	public PointF getRightSize()
	{
		PointF returner = new PointF();
		float [] size = new float[]{40, 40};
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getWonTxtPos()
	{
		PointF returner = new PointF();
		// It shares y 66 with getInfoButtonPos and sits 39 reference units to its left.
		float [] pos = {755, 66};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}		
	
	public PointF getMenuButtonPos()
	{
		PointF returner = new PointF();
		// A 10-unit inset from the top-left corner, scaled separately on each axis.
		float [] pos = {10, 10};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}			
	public PointF getMenuButtonSize()
	{
		PointF returner = new PointF();
		float [] size = {50, 50};		
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getInfoButtonPos()
	{
		PointF returner = new PointF();
		float [] pos = {794, 66};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}			
	public PointF getInfoButtonSize()
	{
		PointF returner = new PointF();
		float [] size = {50, 50};		
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getNavViewPos()
	{
		PointF returner = new PointF();
		// With getNavViewSize this covers the full background width and the reference band y 110
		// to 430, the same vertical span as the slot area.
		float [] pos = {0, 110};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}		
	public PointF getNavViewSize()
	{
		PointF returner = new PointF();
		// 854 / 854 makes the width equal the background width, up to float rounding.
		float [] size = {854, 320};		
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	

	public PointF getBonusButtonPos()
	{
		PointF returner = new PointF();
		float [] pos = {25, 240};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}		
	public PointF getBonusButtonSize()
	{
		PointF returner = new PointF();
		float [] size = {100, 100};		
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	
	
	public PointF getGoogleButtonPos()
	{
		PointF returner = new PointF();
		// Starts at reference y 340, where the 100-unit bonus button placed at y 240 ends.
		float [] pos = {30, 340};
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}		
	public PointF getGoogleButtonSize()
	{
		PointF returner = new PointF();
		float [] size = {50, 50};		
		size[0] = size[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		size[1] = size[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(size[0], size[1]);
		return returner;
	}	

	public PointF getMenuPos()
	{
		PointF returner = new PointF();
		// Reference y 135 lies 25 units below the top of the slot area at 110.
		float [] pos = {10, 135};	
		pos[0] = pos[0] / 854 * ResourceManager.mBackgroundImage.getWidth();
		pos[1] = pos[1] / 480 * ResourceManager.mBackgroundImage.getHeight();
		returner.set(pos[0], pos[1]);
		return returner;
	}
}
