/*
 * Label sprite at ResourceManager's multiplier title position with z-order 10. It stays empty
 * until updateScore sets its label.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class MultiTitleSprite extends TextSprite {
    public MultiTitleSprite()
    {
        super("", (int)(ResourceManager.mBackgroundImage.getWidth()*0.025), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AliginBottom);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getMultiTitleTxtPos());
        setZOrder(10);
    }

    /**
     * The format string has no placeholder, so the text is always "MULTIPLIER" whatever is passed.
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("MULTIPLIER", nScore));
    }
}
