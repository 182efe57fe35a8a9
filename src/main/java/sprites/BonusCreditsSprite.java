/*
 * Arrow text sprite at ResourceManager's free-spins text position, z-order 10, reusing the
 * position getter of the free-spin count sprite. It shows the arrow string from construction
 * onward.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class BonusCreditsSprite extends TextSprite {
    public BonusCreditsSprite()
    {
        super("↓↓↓", (int)(ResourceManager.mBackgroundImage.getWidth()*0.095), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AliginBottom);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getFreeSpinsTxtPos());
        setZOrder(10);
    }

    /**
     * The format string has no placeholder, so the arrow text is set again unchanged and the score
     * does not appear.
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("↓↓↓", nScore));
    }
}
