/*
 * Title text sprite, centred at ResourceManager's total-bet title position with z-order 10, that
 * starts empty and shows a fixed label once updateScore runs.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class TotalBetTitleSprite extends TextSprite{
	public TotalBetTitleSprite()
	{
		super("", 
				(int)(ResourceManager.mBackgroundImage.getWidth()*0.03), 
				Color.BLACK, Color.GREEN, Color.RED, 5, 2, 
				HorizontalAlignment.AlignCenter, 
				VerticalAlignment.AlignCenter);
		ResourceManager rManager = ResourceManager.getInstance();
		setPosition(rManager.getTotalBetTitleTxtPos());
		setZOrder(10);
	}
	public void updateScore(int score)
	{
		// The format has no specifier, so score is ignored and the text is always TOTAL BET.
		setTextContent(String.format("TOTAL BET", score));
	}
}
