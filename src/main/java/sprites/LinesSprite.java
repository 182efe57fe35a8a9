/*
 * Shows the number of lines as centred digital-font text at ResourceManager's lines position,
 * z-order 10. Its text size is 2% of the background image width, truncated to int.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class LinesSprite extends TextDigitalSprite {
    static public int score = 0;
    public LinesSprite()
    {
        super("0", (int)(ResourceManager.mBackgroundImage.getWidth()*0.02), Color.BLACK, Color.WHITE, Color.GREEN, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AlignCenter);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getLinesTxtPos());
        setZOrder(10);
    }

    /**
     * Prefixes the number with a space, e.g. 20 becomes " 20".
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format(" %d", nScore));
    }
}
