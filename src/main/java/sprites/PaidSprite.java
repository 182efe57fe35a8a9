/*
 * Shows the amount paid as right-aligned digital-font text at ResourceManager's paid position,
 * z-order 10. updateScore shortens large amounts through withSuffix, which gives one decimal here
 * instead of the three used for credits.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class PaidSprite extends TextDigitalSprite {

    public PaidSprite()
    {
        super(" 0", (int)(ResourceManager.mBackgroundImage.getWidth()*0.02), Color.BLACK, Color.WHITE, Color.GREEN, 5.0f, 2.0f, HorizontalAlignment.AlginRight, VerticalAlignment.AlignCenter);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getPaidTxtPos());
        setZOrder(10);
    }

    public void updateScore(int nScore)
    {
        setTextContent(String.format(" %s", withSuffix(nScore)));
    }

    /**
     * Values below 999999 are shown exactly, and larger ones are divided by a power of 1000 and
     * followed by a letter from "kMGTPE".
     */
    public static String withSuffix(long count) {
        String s = "";
        if (count < 999999) {
            // below 999999 the full number is shown
            s = ""+count;
        }
        else {
            // For 2,500,000 the log ratio is about 2.13, so exp is 2, the letter is M and "%.1f"
            // gives "2.5M" (the separator follows the default locale).
            int exp = (int) (Math.log(count) / Math.log(1000));
            s = String.format("%.1f%c",
                    count / Math.pow(1000, exp),
                    "kMGTPE".charAt(exp-1));
        }
        return s;

    }
}
