/*
 * Text sprite at ResourceManager's free-spins position with z-order 10. It is empty until
 * updateScore writes the count; the arrow sprite is placed by the same getter.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class FreeSpinSprite extends TextSprite {

    public FreeSpinSprite()
    {
        super("", (int)(ResourceManager.mBackgroundImage.getWidth()*0.075), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AliginBottom);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getFreeSpinsTxtPos());
        setZOrder(10);
    }

    /**
     * Writes the bare number, e.g. 3 gives "3".
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("%d", nScore));
    }
}
