/*
 * Text sprite at ResourceManager's entry position with z-order 10. It starts as "ENTRIES: 0" and
 * updateScore rewrites it in the same pattern.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class EntrySprite extends TextSprite {
    static public int score = 0;
    public EntrySprite()
    {
        super("ENTRIES: 0", (int)(ResourceManager.mBackgroundImage.getWidth()*0.05), Color.BLACK, Color.WHITE, Color.BLUE, 5.0f, 2.0f, HorizontalAlignment.AlignLeft, VerticalAlignment.AlignTop);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getEntryTxtPos());
        setZOrder(10);

    }

    /**
     * Follows the starting text's pattern, e.g. 7 gives "ENTRIES: 7".
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("ENTRIES: %d", nScore));
    }
}
