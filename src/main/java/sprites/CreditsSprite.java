/*
 * Shows the credit balance as digital-font text at ResourceManager's credits position, z-order 10,
 * with right alignment so it ends at that anchor. updateScore passes large values through
 * withSuffix to shorten them before display.
 */
package sprites;

import android.graphics.Color;

import com.welnelia.slotmachinediner.ResourceManager;

public class CreditsSprite extends TextDigitalSprite {

    public CreditsSprite()
    {
        super("0", (int)(ResourceManager.mBackgroundImage.getWidth()*0.02), Color.BLACK, Color.WHITE, Color.GREEN, 5.0f, 2.0f, HorizontalAlignment.AlginRight, VerticalAlignment.AlignCenter);

        ResourceManager rManager = ResourceManager.getInstance();

        setPosition(rManager.getCreditsTxtPos());
        setZOrder(10);
    }

    public void updateScore(int nScore)
    {
        setTextContent(String.format(" %s", withSuffix(nScore)));
    }

    /**
     * Values below 999999 stay exact, and larger ones are scaled by a power of 1000 and tagged
     * with the matching letter from "kMGTPE".
     */
    public static String withSuffix(long count) {
        String s = "";
        if (count < 999999) {
            // below 999999 the full number is shown
            s = ""+count;
        }
        else {
            // For 2,500,000 the log ratio is about 2.13, so exp is 2, the scaled value is 2.5 and
            // the letter is M, giving "2.500M". An int score reaches at most exp 3, the letter G.
            int exp = (int) (Math.log(count) / Math.log(1000));
            // String.format without a Locale uses the default locale, so the decimal separator may
            // be a comma.
            s = String.format("%.3f%c",
                    count / Math.pow(1000, exp),
                    "kMGTPE".charAt(exp-1));
        }
        return s;

    }
}
