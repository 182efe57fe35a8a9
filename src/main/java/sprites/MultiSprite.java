/*
 * Text sprite at ResourceManager's multiplier position with z-order 10. It is empty until
 * updateScore writes the multiplier.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class MultiSprite extends TextSprite {
    public MultiSprite()
    {
        super("", (int)(ResourceManager.mBackgroundImage.getWidth()*0.075), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AliginBottom);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getMultiTxtPos());
        setZOrder(10);
    }

    /**
     * Prefixes the value with x, e.g. 3 shows "x3".
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("x%d", nScore));
    }
}
