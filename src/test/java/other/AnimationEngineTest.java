/*
 * Tests how sprite animations chain and step. Animations link through getNext, and a JewelSprite
 * steps its current animation on each update and moves to the next one when that ends.
 * CompactAnimation runs several chains side by side. Paths, bounces and frame animations are
 * traced step by step. Drawings are layered by name, and a drawing whose paint returns false is
 * dropped.
 */
package other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.welnelia.slotmachinediner.ResourceManager;

import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationEngineTest {
	@Test
	public void appendGoesToTheTailAndInsertRightAfter() {
		DelayAnimation a = new DelayAnimation(1), b = new DelayAnimation(1), c = new DelayAnimation(1);
		DelayAnimation d = new DelayAnimation(1);
		a.append(b);
		a.append(c);
		// append walks to the tail, while insert goes directly after the head, giving a, d, b, c.
		a.insert(d);

		assertSame(d, a.getNext());
		assertSame(b, d.getNext());
		assertSame(c, b.getNext());
		assertNull(c.getNext());
	}

	@Test
	public void spriteHandsOverToTheNextAnimationWhenOneEnds() {
		JewelSprite sprite = new JewelSprite(1, 0, 0, 0);
		DelayAnimation delay = new DelayAnimation(2);
		// Three steps from (0,0) to (30,60) move 10 and 20 per step.
		LinearPath move = new LinearPath(new PointF(0, 0), new PointF(30, 60), 3);
		delay.append(move);
		sprite.setSpriteAnimation(delay);

		sprite.update();
		sprite.update();
		assertSame("the delay holds for its count", delay, sprite.getSpriteAnimation());
		// A delay of 2 returns true for two updates; the third ends it and hands over to move
		// without moving the sprite, so the first step of 10 comes on the fourth update.
		sprite.update();
		assertSame(move, sprite.getSpriteAnimation());
		sprite.update();
		assertEquals(10, sprite.getPosition().x, 0.001);
		assertEquals(20, sprite.getPosition().y, 0.001);
		sprite.update();
		sprite.update();
		assertEquals(new PointF(30, 60), sprite.getPosition());
		// The third step lands on the end point, and once the last animation ends the sprite holds
		// none.
		assertNull(sprite.getSpriteAnimation());
	}

	@Test
	public void compactAnimationRunsChainsSideBySideUntilAllEnd() {
		CompactAnimation both = new CompactAnimation();
		DelayAnimation shortOne = new DelayAnimation(1);
		DelayAnimation longOne = new DelayAnimation(2);
		DelayAnimation after = new DelayAnimation(2);
		shortOne.append(after);
		both.add(shortOne);
		both.add(longOne);

		// The chains are stepped together. shortOne ends at the second update and its successor
		// takes its slot. longOne ends at the third. Then after runs two more updates and ends at
		// the fifth, which is the first update to return false because no animation is left.
		assertTrue(both.update(null));
		assertTrue(both.update(null));
		assertEquals(List.of(after, longOne), both.getAnimations());
		assertTrue(both.update(null));
		assertEquals(List.of(after), both.getAnimations());
		assertTrue(both.update(null));
		assertFalse(both.update(null));
	}

	@Test
	public void pathsGiveTheirPositionsStepByStep() {
		LinearPath line = new LinearPath(new PointF(0, 0), new PointF(30, 60), 3);
		// update returns the new position, and the third step lands exactly on the end.
		assertEquals(new PointF(10, 20), line.update(new PointF()));
		line.update(new PointF());
		assertEquals(new PointF(30, 60), line.update(new PointF()));
		assertFalse(line.isMoving());
		// A path that has finished keeps returning its end point.
		assertEquals(new PointF(30, 60), line.update(new PointF()));

		// The asserts trace a rise of 10 over six updates: after five, y is 100 - 50/6 ≈ 91.67;
		// after the sixth, 90; by the twelfth it is back at 100 and has stopped.
		BounceAnimation bounce = new BounceAnimation(new PointF(5, 100), 10, 10);
		for (int step = 1; step < 6; step++) {
			bounce.update(new PointF());
		}
		assertEquals(100 - 5 * 10 / 6f, bounce.getCurPoint().y, 0.001);
		bounce.update(new PointF());
		assertEquals(90, bounce.getCurPoint().y, 0.001);
		for (int step = 7; step <= 12; step++) {
			bounce.update(new PointF());
		}
		assertEquals(new PointF(5, 100), bounce.getCurPoint());
		assertFalse(bounce.isMoving());
	}

	@Test
	public void frameAnimationStopsOnItsLastFrameOrWrapsWhenRepeating() {
		Vector<Bitmap> bitmaps = new Vector<Bitmap>();
		for (int i = 0; i < 3; i++) {
			bitmaps.add(Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888));
		}
		// FrameAnimation takes its frames from the shared ResourceManager's sprite bitmaps, which
		// the indices 0 to 2 refer to.
		ResourceManager.getInstance().mSpriteBitmaps = bitmaps;
		Vector<Integer> frames = new Vector<Integer>(List.of(0, 1, 2));

		FrameAnimation once = new FrameAnimation(frames);
		assertTrue(once.update(null));
		assertTrue(once.update(null));
		// Without repeating, the third update returns false and the index stays on the last frame,
		// 2.
		assertFalse(once.update(null));
		assertEquals(2, once.mCurFrmIdx);

		// When repeating, the index wraps back to 0 after the last frame instead of stopping.
		FrameAnimation repeat = new FrameAnimation(frames, 1, true);
		assertTrue(repeat.update(null));
		assertTrue(repeat.update(null));
		assertEquals(0, repeat.mCurFrmIdx);
	}

	@Test
	public void jewelFindsAnimationsInsideCompactOnes() {
		JewelSprite sprite = new JewelSprite(1, 0, 0, 0);
		LinearPath move = new LinearPath(new PointF(0, 0), new PointF(1, 1), 1);
		sprite.appendAnimation(new DelayAnimation(1));
		// Combining onto an existing animation wraps both in a CompactAnimation, and findAnimation
		// searches inside it by name, giving null for a name none carries.
		sprite.combineAnimation(move);

		assertTrue(sprite.getSpriteAnimation() instanceof CompactAnimation);
		assertSame(move, sprite.findAnimation("Move"));
		assertNull(sprite.findAnimation("Bounce"));
	}

	@Test
	public void jewelLayersDrawingsByNameWithoutDuplicates() {
		JewelSprite sprite = new JewelSprite(1, 0, 0, 0);
		ICanvasDrawing fire = drawing("fire", true), glow = drawing("glow", false);
		sprite.addNewDrawing(fire);
		sprite.addNewDrawing(glow, "basicdrawing");
		// A second drawing named fire is ignored. Adding glow with "basicdrawing" also puts a
		// drawing of that name before it, so the order is fire, basicdrawing, glow.
		sprite.addNewDrawing(drawing("fire", true));

		Vector<ICanvasDrawing> drawings = ((CompactDrawing) sprite.getDrawFunc()).getDrawings();
		assertEquals(3, drawings.size());
		assertSame(fire, drawings.get(0));
		assertEquals("basicdrawing", drawings.get(1).getName());
		assertSame(glow, drawings.get(2));

		// A drawing that reports itself done leaves the layers once painted.
		ResourceManager.getInstance().mSpriteBitmaps = new Vector<Bitmap>(List.of(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		sprite.paint(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		// glow's paint returned false, so it leaves, while fire and basicdrawing stay.
		assertEquals(2, drawings.size());
	}

	@Test
	public void jewelKeepsTheDelayItPutsBeforeAnAnimation() {
		JewelSprite appended = new JewelSprite(1, 0, 0, 0);
		LinearPath move = new LinearPath(new PointF(0, 0), new PointF(10, 0), 1);
		// The 2 puts a delay of two updates ahead of the move. Two updates hold at 0, the third
		// hands over, and the fourth makes the single step to 10.
		appended.appendAnimation(move, 2);
		appended.update();
		appended.update();
		assertEquals(0, appended.getPosition().x, 0.001);
		appended.update();
		appended.update();
		assertEquals(10, appended.getPosition().x, 0.001);

		JewelSprite combined = new JewelSprite(1, 0, 0, 0);
		combined.combineAnimation(new LinearPath(new PointF(0, 0), new PointF(10, 0), 1), 1);
		// combineAnimation with a delay also puts a Delay at the head of the sprite's chain.
		assertEquals("Delay", combined.getSpriteAnimation().getName());
	}

	/**
	 * The test drawing paints nothing and returns keep, which decides whether it stays in the
	 * sprite's layers.
	 */
	private static ICanvasDrawing drawing(final String name, final boolean keep) {
		return new ICanvasDrawing() {
			public boolean paint(Canvas canvas, ISprite sprite) {
				return keep;
			}

			public String getName() {
				return name;
			}
		};
	}
}
