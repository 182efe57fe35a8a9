/*
 * Right-aligned digital text sprite showing the total bet, placed at ResourceManager's total-bet
 * position with z-order 10.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class TotalBetSprite extends TextDigitalSprite{
	public TotalBetSprite()
	{
		// Text size is 2% of the background width, truncated: 1280 gives 25.
		super("0", 
				(int)(ResourceManager.mBackgroundImage.getWidth()*0.02), 
				Color.BLACK, Color.WHITE, Color.GREEN, 5, 2, 
				HorizontalAlignment.AlginRight, 
				VerticalAlignment.AlignCenter);
		ResourceManager rManager = ResourceManager.getInstance();
		setPosition(rManager.getTotalBetTxtPos());
		setZOrder(10);
	}
	public void updateScore(int score)
	{
		// Formats with a leading space, e.g. 250 becomes " 250".
		setTextContent(String.format(" %d", score));
	}
}
