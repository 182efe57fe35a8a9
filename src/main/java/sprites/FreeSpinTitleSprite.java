/*
 * Label sprite at ResourceManager's free-spins title position with z-order 10. It is empty until
 * updateScore sets the label, and needs ResourceManager.mBackgroundImage non-null at construction.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class FreeSpinTitleSprite extends TextSprite {
    public FreeSpinTitleSprite()
    {
        super("", (int)(ResourceManager.mBackgroundImage.getWidth()*0.025), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AliginBottom);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getFreeSpinsTitleTxtPos());
        setZOrder(10);
    }

    /**
     * The format string has no placeholder, so the text becomes "FREE SPINS" whatever score is
     * passed.
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("FREE SPINS", nScore));
    }
}
