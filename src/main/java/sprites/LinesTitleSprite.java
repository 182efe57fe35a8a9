/*
 * Label sprite at ResourceManager's lines title position with z-order 10. It starts with the text
 * "0" until updateScore sets the label.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class LinesTitleSprite extends TextSprite {
    static public int score = 0;
    public LinesTitleSprite()
    {
        super("0", (int)(ResourceManager.mBackgroundImage.getWidth()*0.03), Color.BLACK, Color.GREEN, Color.RED, 5.0f, 2.0f, HorizontalAlignment.AlignCenter, VerticalAlignment.AlignCenter);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getLinesTitleTxtPos());
        setZOrder(10);
    }

    /**
     * The format string has no placeholder, so the text is always "LINES" and the score does not
     * appear.
     */
    public void updateScore(int nScore)
    {
        setTextContent(String.format("LINES", nScore));
    }
}
