/*
 * Robolectric tests of the game screen, driven through simulated taps. They cover layout,
 * collecting the bonus, the spin charge and payout, bet limits, level-ups, sounds and the alarm
 * set on stop. They also test lineWin and the free-spin rules through direct settle calls. Each
 * test gets a fresh game from TestSupport.launchGame, which starts at level 1 with a welcome bonus
 * waiting. The reel animations finish only when the main looper is idled, so a test can check the
 * state mid-spin.
 */
package com.welnelia.slotmachinediner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import other.ISprite;
import sprites.BonusCreditsSprite;
import sprites.EntrySprite;
import sprites.TotalBetSprite;
import widget5.WheelView;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private final MyLayoutParams mLayout = MyLayoutParams.getInstance();
	private ActivityController<GameActivity> mController;
	private GameActivity mGame;

	@Before
	public void launch() {
		mController = TestSupport.launchGame();
		mGame = mController.get();
	}

	@Test
	public void gameScreenPlacesReelsLevelBarHudAndButtons() {
		PointF pos = mLayout.getSlotPos(), size = mLayout.getSlotSize();
		RelativeLayout.LayoutParams slots = (RelativeLayout.LayoutParams) mGame.findViewById(R.id.slotLayout).getLayoutParams();
		assertEquals((int) pos.x, slots.leftMargin);
		assertEquals((int) pos.y, slots.topMargin);
		assertEquals((int) size.x, slots.width);
		assertEquals(GameActivity.SYMBOLS, ResourceManager.SlotBitmaps.length);
		WheelView reel = (WheelView) mGame.findViewById(R.id.reel5);
		// Three visible rows at rest means three item views.
		assertEquals("three rows", 3, reel.getChildCount());
		reel.setCurrentItem(GameActivity.SYMBOLS + 1);
		// On a cyclic reel, 9 wraps to 1.
		assertEquals("cyclic", 1, reel.getCurrentItem());
		// Level 1 gives a bar of 1 x 100.
		assertEquals(100, ((ProgressBar) mGame.findViewById(R.id.levelBar)).getMax());
		// The welcome bonus waits: its arrows and the BONUS button show.
		assertTrue(hasSprite(BonusCreditsSprite.class));
		// Seven controls: the six bet and spin buttons plus the bonus button. After collecting,
		// the bonus button is gone and six remain.
		assertEquals(7, mGame.getShownControls().size());
	}

	@Test
	public void bonusMovesTheWaitingCreditsIntoTheCreditsAndSavesThem() {
		tap(mLayout.getBonusButtonPos(), mLayout.getBonusButtonSize());

		assertEquals(5000, MainApplication.vcredits);
		assertEquals(0, MainApplication.bonuscredits);
		assertEquals(5000, TestSupport.saved(mGame, "Credits"));
		assertEquals(0, TestSupport.saved(mGame, "Bonuscredits"));
		assertEquals(0, TestSupport.saved(mGame, "Firstrun"));
		assertEquals(6, mGame.getShownControls().size());
		assertFalse(hasSprite(BonusCreditsSprite.class));
	}

	@Test
	public void spinTakesTheTotalBetTurnsTheReelsAndPaysTheWindowAtRest() {
		MainApplication.vcredits = 100;
		int entries = EntrySprite.score;
		tapBetUp();
		tap(mLayout.getSpinPos(), mLayout.getSpinSize());

		// A bet of 2 on 1 line takes 2 of the 100 credits.
		assertEquals(98, MainApplication.vcredits);
		assertEquals(entries + 1, EntrySprite.score);
		assertTrue(mGame.mSpinning);
		tapBetUp();
		assertEquals("no control acts while the reels turn", 2, mGame.mBet);

		// Idling runs the reel animators to their end, so the fifth reel's stop settles the spin.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(mGame.mSpinning);
		int[][] window = new int[5][3];
		int[] reelIds = {R.id.reel1, R.id.reel2, R.id.reel3, R.id.reel4, R.id.reel5};
		for (int i = 0; i < 5; i++) {
			int item = ((WheelView) mGame.findViewById(reelIds[i])).getCurrentItem();
			// Builds the window the same way onScrollingFinished does: (item + 7) % 8 is the item
			// before, wrapped.
			window[i] = new int[] {(item + 7) % 8, item, (item + 1) % 8};
		}
		// The expected payout comes from the stopped reels, so the test holds whatever the random
		// stops were.
		int win = GameActivity.lineWin(window, 1, 2);
		assertEquals(win, mGame.mWin);
		assertEquals(98 + win, MainApplication.vcredits);
		assertEquals(98 + win, TestSupport.saved(mGame, "Credits"));
	}

	@Test
	public void spinWithTooFewCreditsTakesNothing() {
		MainApplication.vcredits = 0;
		int entries = EntrySprite.score;
		tap(mLayout.getSpinPos(), mLayout.getSpinSize());

		assertEquals(0, MainApplication.vcredits);
		assertEquals(entries, EntrySprite.score);
		assertFalse(mGame.mSpinning);
	}

	@Test
	public void betLinesAndMaxChangeTheTotalBetWithinRange() {
		// A bet-down from 1 clamps at 1. Two bet-ups then make 3, and a lines-up makes 2, for a
		// total of 6.
		tap(mLayout.getBetDownPos(), mLayout.getBetDownSize());
		assertEquals(1, mGame.mBet);
		tapBetUp();
		tapBetUp();
		tap(mLayout.getLinesUpPos(), mLayout.getLinesUpSize());
		assertEquals(3, mGame.mBet);
		assertEquals(2, mGame.mLines);
		assertEquals(" 6", totalBetText());
		tap(mLayout.getLinesDownPos(), mLayout.getLinesDownSize());
		assertEquals(1, mGame.mLines);

		tap(mLayout.getMaxPos(), mLayout.getMaxSize());
		// After max, a bet-up asks for 11 and clamps to 10.
		tapBetUp();
		assertEquals(10, mGame.mBet);
		assertEquals(9, mGame.mLines);
		assertEquals(" 90", totalBetText());
	}

	@Test
	public void fullLevelBarRaisesTheLevelAndShowsItsDialog() {
		MainApplication.vcredits = 100;
		// Progress 99 plus the total bet of 1 reaches the level 1 threshold of 100.
		MainApplication.vLevelProgress = 99;
		tap(mLayout.getSpinPos(), mLayout.getSpinSize());

		assertEquals(2, MainApplication.vlevel);
		assertEquals(0, MainApplication.vLevelProgress);
		assertEquals(200, ((ProgressBar) mGame.findViewById(R.id.levelBar)).getMax());
		ImageView levelImage = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.levelView);
		assertEquals(R.drawable.level_dialog_2, shadowOf(levelImage.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void soundsPlayMusicTheReelLoopWhileSpinningAClickAndAWin() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Pausing and resuming after setting the listener captures the music player as it is
		// created again.
		mController.pause().resume();
		MainApplication.vcredits = 100;
		tap(mLayout.getSpinPos(), mLayout.getSpinSize());
		ShadowMediaPlayer reelLoop = player(players, R.raw.reel);
		assertEquals(ShadowMediaPlayer.State.STARTED, reelLoop.getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, player(players, R.raw.music).getState());
		// The music player is created first and the click second, before spin starts the reel
		// sound.
		assertEquals(R.raw.click, players.get(1).getSourceResId());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ShadowMediaPlayer.State.END, reelLoop.getState());
		// On the first line, the middle row reads 1,1,1,4,4, so symbol 1 counts three and pays,
		// which plays the win sound.
		mGame.settle(new int[][] {{0, 1, 2}, {0, 1, 2}, {0, 1, 2}, {3, 4, 5}, {3, 4, 5}});
		assertEquals(ShadowMediaPlayer.State.STARTED, player(players, R.raw.win).getState());
		mController.pause();
		assertEquals(ShadowMediaPlayer.State.END, player(players, R.raw.music).getState());
	}

	@Test
	public void leavingTheGameSetsTheFreeCreditsAlarmForADayLater() {
		long now = System.currentTimeMillis();
		// onStop sets the alarm.
		mController.pause().stop();

		AlarmManager alarms = (AlarmManager) mGame.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertTrue(alarm.triggerAtTime >= now + AlarmManager.INTERVAL_DAY);
		assertEquals(AlarmReciever.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	// The window rule: rows 0 top, 1 middle, 2 bottom of each reel; symbol 7 is the bonus.
	@Test
	public void linesPayThreeFourAndFiveAlikeFromTheLeftButNotTheBonus() {
		assertEquals(2 * 3 * 1, GameActivity.lineWin(middleRow(2, 2, 2, 5, 2), 1, 2));
		assertEquals(2 * 3 * 2, GameActivity.lineWin(middleRow(2, 2, 2, 2, 5), 1, 2));
		assertEquals(2 * 3 * 3, GameActivity.lineWin(middleRow(2, 2, 2, 2, 2), 1, 2));
		assertEquals(0, GameActivity.lineWin(middleRow(2, 2, 5, 2, 2), 1, 2));
		assertEquals(0, GameActivity.lineWin(middleRow(7, 7, 7, 7, 7), 1, 2));
		// The top row is the second payline: it pays only when two lines are played.
		int[][] topRow = {{4, 0, 1}, {4, 1, 2}, {4, 2, 3}, {0, 3, 5}, {1, 4, 5}};
		assertEquals(0, GameActivity.lineWin(topRow, 1, 1));
		assertEquals(5, GameActivity.lineWin(topRow, 2, 1));
	}

	@Test
	public void threeBonusSymbolsGiveFreeSpinsThatPayDoubleAndCostNothing() {
		// Three bonus symbols on the middle row trigger free spins even when they are not next to
		// each other.
		mGame.settle(middleRow(7, 1, 7, 3, 7));
		assertEquals(10, mGame.mFreeSpins);
		assertEquals(2, mGame.mMultiplier);

		MainApplication.vcredits = 0;
		// With free spins left, a spin runs even with 0 credits and uses one of them.
		tap(mLayout.getSpinPos(), mLayout.getSpinSize());
		assertTrue(mGame.mSpinning);
		assertEquals(9, mGame.mFreeSpins);
		shadowOf(Looper.getMainLooper()).idle();

		int credits = MainApplication.vcredits;
		// Symbol 0, three alike, on one line at a bet of 1 pays 1 x 1 x 1, doubled by the
		// free-spin multiplier.
		mGame.settle(middleRow(0, 0, 0, 1, 2));
		assertEquals(2, mGame.mMultiplier);
		assertEquals(credits + 1 * 1 * 1 * 2, MainApplication.vcredits);

		// With no free spins left, settle resets the multiplier to 1.
		mGame.mFreeSpins = 0;
		mGame.settle(middleRow(0, 1, 2, 3, 4));
		assertEquals(1, mGame.mMultiplier);
	}

	@Test
	public void bonusSymbolsOffTheMiddleRowGiveNoFreeSpins() {
		// The bonus symbols here are only in the top and bottom rows, so the middle row has none.
		mGame.settle(new int[][] {{7, 0, 1}, {7, 2, 3}, {7, 4, 5}, {1, 3, 7}, {2, 5, 7}});
		assertEquals(0, mGame.mFreeSpins);
		assertEquals(1, mGame.mMultiplier);
	}

	/** A window whose middle row holds the symbols; the rows above and below match no line. */
	private static int[][] middleRow(int... symbols) {
		int[][] window = new int[symbols.length][];
		for (int i = 0; i < symbols.length; i++) {
			// Taking the outer rows modulo 7 keeps the bonus symbol off them. For equal middle
			// symbols, the top row steps by one per reel and the bottom row by two.
			window[i] = new int[] {(symbols[i] + 1 + i) % 7, symbols[i], (symbols[i] + 3 + 2 * i) % 7};
		}
		return window;
	}

	private void tapBetUp() {
		tap(mLayout.getBetUpPos(), mLayout.getBetUpSize());
	}

	private void tap(PointF pos, PointF size) {
		// A down and then an up at the control's centre, which onTouchEvent needs to press a
		// control and then run it.
		float x = pos.x + size.x / 2, y = pos.y + size.y / 2;
		mGame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		mGame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private boolean hasSprite(Class<?> type) {
		for (ISprite sprite : mGame.getShownSprites()) {
			if (type.isInstance(sprite)) {
				return true;
			}
		}
		return false;
	}

	private String totalBetText() {
		for (ISprite sprite : mGame.getShownSprites()) {
			if (sprite instanceof TotalBetSprite) {
				return ((TotalBetSprite) sprite).getTextContent();
			}
		}
		return null;
	}

	/**
	 * Returns the first player created from the resource, and fails the test if there is none.
	 */
	private static ShadowMediaPlayer player(List<ShadowMediaPlayer> players, int resource) {
		for (ShadowMediaPlayer player : players) {
			if (player.getSourceResId() == resource) {
				return player;
			}
		}
		throw new AssertionError("no player for " + resource);
	}
}
