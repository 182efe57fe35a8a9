/*
 * Label sprite placed at ResourceManager's bet title position with z-order 10.
 * ResourceManager.mBackgroundImage must be non-null when it is constructed.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class BetTitleSprite extends TextSprite {
    public BetTitleSprite()
    {
        super("0", (int)(ResourceManager.mBackgroundImage.getWidth()*0.03), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AlignCenter);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getBetTitleTxtPos());
        setZOrder(10);
    }

    /**
     * The format string has no placeholder, so the text is always "BET" whatever score is passed.
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("BET", nScore));
    }
}
