/*
 * Checks how credit and paid amounts are shortened with a suffix, and where the text sprites paint
 * for their alignment. Painting is judged by the box of non-transparent pixels on a clear bitmap.
 * Native graphics mode is used so that text is drawn into real pixels.
 */
package sprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.welnelia.slotmachinediner.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextSpritesTest {
	@Test
	public void largeNumbersGetASuffixFrom999999() {
		// The suffix starts at 999999. CreditsSprite always keeps three decimals, as in 999.999k
		// and 2.500M, while PaidSprite drops trailing zeros, giving 2.5M.
		assertEquals("999998", CreditsSprite.withSuffix(999998));
		assertEquals("999.999k", CreditsSprite.withSuffix(999999));
		assertEquals("2.500M", CreditsSprite.withSuffix(2500000));
		assertEquals("999998", PaidSprite.withSuffix(999998));
		assertEquals("2.5M", PaidSprite.withSuffix(2500000));
	}

	@Test
	public void textIsPaintedWhereItsAlignmentPutsIt() {
		TextSprite leftTop = new TextSprite("WIN", 30, Color.BLACK, Color.YELLOW, Color.RED, 5, 2,
				TextSprite.HorizontalAlignment.AlignLeft, TextSprite.VerticalAlignment.AlignTop);
		// With left and top alignment, (20,20) is the text's top-left corner, and the bounds allow
		// the outline a few pixels before it.
		leftTop.setPosition(new PointF(20, 20));
		Rect painted = paintedArea(leftTop);
		assertTrue(painted.toString(), painted.left >= 16 && painted.top >= 16);
		assertTrue(painted.toString(), painted.right > 60 && painted.bottom > 35);

		TextXtSprite rightBottom = new TextXtSprite("WIN", 30, Color.BLACK, Color.YELLOW, Color.RED, 5, 2,
				TextXtSprite.HorizontalAlignment.AlginRight, TextXtSprite.VerticalAlignment.AliginBottom);
		// With right and bottom alignment, (180,80) becomes the text's bottom-right corner.
		rightBottom.setPosition(new PointF(180, 80));
		painted = paintedArea(rightBottom);
		// The drop shadow reaches a few pixels past the text, to the right and below.
		assertTrue(painted.toString(), painted.right <= 192 && painted.bottom <= 92);
		assertTrue(painted.toString(), painted.left < 140 && painted.top < 65);
	}

	@Test
	public void sizeIsMeasuredInTheFontTheTextIsDrawnIn() {
		Paint digits = new Paint();
		digits.setTextSize(30);
		digits.setTypeface(MainApplication.digitalFont);
		TextDigitalSprite sprite = new TextDigitalSprite("111", 30, Color.BLACK, Color.YELLOW, Color.RED, 5, 2,
				TextDigitalSprite.HorizontalAlignment.AlignLeft, TextDigitalSprite.VerticalAlignment.AlignTop);
		// Asked before the first paint, as a layout does.
		assertEquals(digits.measureText("111"), sprite.getSize().Width, 0.01);
	}

	/** The box around the pixels that the sprite paints on a clear 200x100 bitmap. */
	private static Rect paintedArea(SpriteBasic sprite) {
		// Each pixel with non-zero alpha grows the box by union, and if nothing is painted the box
		// stays empty.
		Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		sprite.paint(new Canvas(bitmap));
		Rect area = new Rect();
		for (int y = 0; y < 100; y++) {
			for (int x = 0; x < 200; x++) {
				if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
					area.union(x, y, x + 1, y + 1);
				}
			}
		}
		return area;
	}
}
