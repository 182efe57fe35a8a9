/*
 * Text sprite at ResourceManager's level title position with z-order 10. It stays empty until
 * updateScore writes the level.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class LevelTitleSprite extends TextSprite {
    public LevelTitleSprite()
    {
        super("", (int)(ResourceManager.mBackgroundImage.getWidth()*0.04), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AlignCenter);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getLevelTitleTxtPos());
        setZOrder(10);
    }

    /**
     * Puts the level after a fixed prefix, e.g. 4 shows "LEVEL: 4".
     */
    public void updateScore(int level)
    {
        setTextContent(String.format("LEVEL: %d", level));
    }
}
