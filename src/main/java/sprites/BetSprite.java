/*
 * Shows the bet value as centred digital-font text at ResourceManager's bet position, z-order 10.
 * ResourceManager.mBackgroundImage must be non-null before construction, because the text size
 * comes from its width.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class BetSprite extends TextDigitalSprite {
    public BetSprite()
    {
        super("0", (int)(ResourceManager.mBackgroundImage.getWidth()*0.02), Color.BLACK, Color.WHITE, Color.GREEN, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AlignCenter);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getBetTxtPos());
        setZOrder(10);
    }

    /**
     * Prefixes the number with a space, e.g. 25 becomes " 25".
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format(" %d", nScore));
    }
}
