/*
 * Label sprite at ResourceManager's credits title position with z-order 10. It needs
 * ResourceManager.mBackgroundImage to be non-null when constructed.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class CreditsTitleSprite extends TextSprite {
    public CreditsTitleSprite()
    {
        super("0", (int)(ResourceManager.mBackgroundImage.getWidth()*0.04), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AlignCenter);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getCreditsTitleTxtPos());
        setZOrder(10);
    }

    /**
     * The format string has no placeholder, so the text is always "CREDITS" and the score does not
     * appear.
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("CREDITS", nScore));
    }
}
