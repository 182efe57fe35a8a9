/*
 * Label sprite at ResourceManager's paid title position with z-order 10. It stays empty until
 * updateScore sets the label.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class PaidTitleSprite extends TextSprite {
    public PaidTitleSprite()
    {
        super("", (int)(ResourceManager.mBackgroundImage.getWidth()*0.04), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AlignCenter);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getPaidTitleTxtPos());
        setZOrder(10);
    }

    /**
     * The format string has no placeholder, so the text is always "PAID" and the score does not
     * appear.
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("PAID", nScore));
    }
}
