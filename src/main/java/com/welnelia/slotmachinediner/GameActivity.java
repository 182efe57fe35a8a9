/*
 * Runs the five-reel slot game. onCreate places the reels and level bar, loads the eight symbol
 * bitmaps into the shared ResourceManager.SlotBitmaps array, pairs each button (a UIControl) with
 * its action, and builds the HUD sprites. When a control is released, onTouchEvent runs its
 * action. spin charges the bet and starts every reel, and when the fifth reel stops,
 * onScrollingFinished reads a five-by-three window of symbols for settle to pay. Bet, lines, win,
 * free spins and multiplier are kept here, while credits and level sit in MainApplication's static
 * fields. Each change ends in updateHud, and GameView draws whatever getShownSprites and
 * getShownControls return.
 */
package com.welnelia.slotmachinediner;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import other.ISprite;
import sprites.BetSprite;
import sprites.BetTitleSprite;
import sprites.BonusCreditsSprite;
import sprites.CreditsSprite;
import sprites.CreditsTitleSprite;
import sprites.EntrySprite;
import sprites.FreeSpinSprite;
import sprites.FreeSpinTitleSprite;
import sprites.LevelTitleSprite;
import sprites.LinesSprite;
import sprites.LinesTitleSprite;
import sprites.MultiSprite;
import sprites.MultiTitleSprite;
import sprites.PaidSprite;
import sprites.PaidTitleSprite;
import sprites.TotalBetSprite;
import sprites.TotalBetTitleSprite;
import util.MyDialogs;
import util.Sound;
import widget5.OnWheelScrollListener;
import widget5.WheelView;

/**
 * The slot machine: five reels, the HUD and the buttons over the background that the splash has
 * scaled.
 */
public class GameActivity extends Activity implements OnWheelScrollListener {
	/**
	 * Holds the most recently created game, set in onCreate.
	 */
	public static GameActivity myActivity;

	/**
	 * Symbol indexes run from 0 to 7. The same count is the number of reel items and the modulus
	 * that wraps the window's rows.
	 */
	static final int SYMBOLS = 8;
	// game1_slot_8 pays no line; three of it on the middle row give free spins.
	static final int BONUS_SYMBOL = 7;
	/**
	 * changeBet keeps the bet between 1 and MAX_BET and the lines between 1 and MAX_LINES, which
	 * is the number of PAYLINES rows.
	 */
	static final int MAX_BET = 10;
	static final int MAX_LINES = 9;
	/**
	 * Each trigger adds FREE_SPINS to the spins left and sets the multiplier to
	 * FREE_SPIN_MULTIPLIER.
	 */
	static final int FREE_SPINS = 10;
	static final int FREE_SPIN_MULTIPLIER = 2;
	// The row (0 top, 1 middle, 2 bottom) that each payline takes on each reel.
	static final int[][] PAYLINES = {
		{1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2},
		{0, 1, 2, 1, 0}, {2, 1, 0, 1, 2}, {0, 0, 1, 2, 2},
		{2, 2, 1, 0, 0}, {1, 0, 0, 0, 1}, {1, 2, 2, 2, 1},
	};

	private final ResourceManager rm = ResourceManager.getInstance();
	private final MyLayoutParams mLayout = MyLayoutParams.getInstance();
	private final Random mRandom = new Random();

	private View mGameView;
	private WheelView[] mReels;
	private ProgressBar mLevelBar;

	int mBet = 1;
	/**
	 * The first mLines rows of PAYLINES are the lines that pay.
	 */
	int mLines = 1;
	/**
	 * Holds the last spin's payout. spin sets it to 0, so the paid field reads 0 while the reels
	 * turn.
	 */
	int mWin = 0;
	int mFreeSpins = 0;
	int mMultiplier = 1;
	/**
	 * True from spin until the fifth reel stops. While it is set, a released control runs nothing.
	 */
	boolean mSpinning = false;

	private CreditsSprite mCreditsSprite;
	private PaidSprite mPaidSprite;
	private LevelTitleSprite mLevelSprite;
	private LinesSprite mLinesSprite;
	private BetSprite mBetSprite;
	private TotalBetSprite mTotalBetSprite;
	private EntrySprite mEntrySprite;
	private FreeSpinSprite mFreeSpinSprite;
	private MultiSprite mMultiSprite;
	private BonusCreditsSprite mBonusCreditsSprite;
	private List<ISprite> mHud;
	private List<ISprite> mFreeSpinHud;

	/**
	 * Insertion order is kept, so the controls are hit-tested and painted in the order addControl
	 * was called.
	 */
	private final Map<UIControl, Runnable> mControls = new LinkedHashMap<UIControl, Runnable>();
	/**
	 * Kept so that getShownControls can leave it out while no bonus credits are waiting.
	 */
	private UIControl mBonusButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		myActivity = this;
		mGameView = findViewById(R.id.gameView);
		mLevelBar = findViewById(R.id.levelBar);

		PointF pos = mLayout.getSlotPos(), size = mLayout.getSlotSize();
		mLayout.setLParams(this, (int) size.x, (int) size.y, (int) pos.x, (int) pos.y, R.id.slotLayout);
		pos = mLayout.getPbarPos();
		size = mLayout.getPbarSize();
		mLayout.setLParams(this, (int) size.x, (int) size.y, (int) pos.x, (int) pos.y, R.id.pbarLayout);

		// Drawable number i + 1 becomes symbol i, so index 7 is game1_slot_8, the bonus symbol.
		ResourceManager.SlotBitmaps = new Bitmap[SYMBOLS];
		for (int i = 0; i < SYMBOLS; i++) {
			int id = getResources().getIdentifier(rm.Game1_Slot + "_" + (i + 1), "drawable", getPackageName());
			ResourceManager.SlotBitmaps[i] = rm.getBitmap(id, rm.getScaleWidth(), rm.getScaleHeight());
		}
		// One adapter serves all five reels.
		SlotAdapter adapter = new SlotAdapter(rm.getSlotBitmaps());
		int[] reelIds = {R.id.reel1, R.id.reel2, R.id.reel3, R.id.reel4, R.id.reel5};
		mReels = new WheelView[reelIds.length];
		for (int i = 0; i < reelIds.length; i++) {
			mReels[i] = findViewById(reelIds[i]);
			mReels[i].setViewAdapter(adapter);
			// The three rows are the window's top, middle and bottom. Cyclic lets a reel wrap past
			// its last symbol during long scrolls.
			mReels[i].setVisibleItems(3);
			mReels[i].setCyclic(true);
			mReels[i].setCurrentItem(mRandom.nextInt(SYMBOLS));
			// The activity hears each reel stop through onScrollingFinished.
			mReels[i].addScrollingListener(this);
		}

		addControl(R.drawable.button_spin, R.drawable.button_spin_pressed, mLayout.getSpinPos(), mLayout.getSpinSize(), this::spin);
		addControl(R.drawable.button_max, R.drawable.button_max_pressed, mLayout.getMaxPos(), mLayout.getMaxSize(),
				() -> changeBet(MAX_BET, MAX_LINES));
		addControl(R.drawable.button_bet_up, R.drawable.button_bet_up_pressed, mLayout.getBetUpPos(), mLayout.getBetUpSize(),
				() -> changeBet(mBet + 1, mLines));
		addControl(R.drawable.button_bet_down, R.drawable.button_bet_down_pressed, mLayout.getBetDownPos(), mLayout.getBetDownSize(),
				() -> changeBet(mBet - 1, mLines));
		addControl(R.drawable.button_lines_up, R.drawable.button_lines_up_pressed, mLayout.getLinesUpPos(), mLayout.getLinesUpSize(),
				() -> changeBet(mBet, mLines + 1));
		addControl(R.drawable.button_lines_down, R.drawable.button_lines_down_pressed, mLayout.getLinesDownPos(), mLayout.getLinesDownSize(),
				() -> changeBet(mBet, mLines - 1));
		mBonusButton = addControl(R.drawable.button_bonus, R.drawable.button_bonus_pressed, mLayout.getBonusButtonPos(),
				mLayout.getBonusButtonSize(), this::collectBonus);

		// buildHud has to come first, because updateHud writes into the sprites it creates.
		buildHud();
		updateHud();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sound.playbg(this, R.raw.music);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sound.stopbg();
	}

	/** Leaving the game sets the free-credits notification for a day later. */
	@Override
	protected void onStop() {
		super.onStop();
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// The request code and intent are the same on every stop, and FLAG_UPDATE_CURRENT reuses
		// the PendingIntent. So each stop moves the one alarm to a day later rather than adding
		// another.
		PendingIntent alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReciever.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, alarm);
	}

	/** Touch down presses the control under it; touch up runs the pressed control's action. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only shown controls react, so the bonus button cannot be pressed while it is hidden.
		for (UIControl control : getShownControls()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A down sets the state of every control, which clears any press left from an
				// earlier touch.
				control.setPressed(control.containsPoint(event.getX(), event.getY()));
			} else if (event.getAction() == MotionEvent.ACTION_UP && control.isPressed()) {
				control.setPressed(false);
				// While the reels turn, a release only clears the press.
				if (!mSpinning) {
					Sound.playsfx(this, R.raw.click);
					mControls.get(control).run();
				}
			}
		}
		// Redraws the screen so the pressed and normal bitmaps swap.
		mGameView.invalidate();
		return true;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	/** The reels come to rest left to right; the last one settles the spin. */
	@Override
	public void onScrollingFinished(WheelView wheel) {
		// The durations set in spin make the fifth reel stop last, so the stops of the other reels
		// are ignored.
		if (wheel != mReels[mReels.length - 1]) {
			return;
		}
		Sound.stop();
		mSpinning = false;
		// The current item is the middle row; row 0 is the item before it and row 2 the item
		// after. Adding SYMBOLS keeps the modulus non-negative: item 0 gives rows 7, 0, 1.
		int[][] window = new int[mReels.length][3];
		for (int reel = 0; reel < mReels.length; reel++) {
			for (int row = 0; row < 3; row++) {
				window[reel][row] = (mReels[reel].getCurrentItem() + row - 1 + SYMBOLS) % SYMBOLS;
			}
		}
		settle(window);
	}

	Vector<ISprite> getShownSprites() {
		// mHud is copied because Arrays.asList made it fixed-size. The free-spin fields take the
		// place of the waiting-bonus sprite.
		Vector<ISprite> shown = new Vector<ISprite>(mHud);
		if (mFreeSpins > 0) {
			shown.addAll(mFreeSpinHud);
		} else if (MainApplication.bonuscredits > 0) {
			shown.add(mBonusCreditsSprite);
		}
		return shown;
	}

	Vector<UIControl> getShownControls() {
		// Removing the button from this copy leaves mControls intact.
		Vector<UIControl> shown = new Vector<UIControl>(mControls.keySet());
		if (MainApplication.bonuscredits <= 0) {
			shown.remove(mBonusButton);
		}
		return shown;
	}

	/**
	 * A spin costs bet x lines, or one of the free spins. Each reel turns a random number of items
	 * and rests after the one on its left.
	 */
	void spin() {
		// For example, a bet of 2 on 1 line costs 2 credits.
		int totalBet = mBet * mLines;
		// A free spin skips both the charge and the level progress.
		if (mFreeSpins > 0) {
			mFreeSpins--;
		} else if (MainApplication.vcredits < totalBet) {
			return;
		} else {
			MainApplication.vcredits -= totalBet;
			MainApplication.vLevelProgress += totalBet;
			// The threshold is level x 100. At level 1 with progress 99, a total bet of 1 reaches
			// 100, which raises the level to 2 and sets progress to 0. Any excess over the
			// threshold is dropped.
			if (MainApplication.vLevelProgress >= MainApplication.vlevel * 100) {
				MainApplication.vlevel++;
				MainApplication.vLevelProgress = 0;
				MyDialogs.GameDialog(this, R.layout.level_dialog, MainApplication.vlevel, 0);
			}
		}
		EntrySprite.score++;
		mWin = 0;
		mSpinning = true;
		Sound.play(this, R.raw.reel);
		for (int i = 0; i < mReels.length; i++) {
			// Each reel turns 24 to 31 items, at least three full cycles, over 1500, 2000 and so
			// on up to 3500 ms. The reels therefore stop left to right, and the fifth stops last.
			mReels[i].scroll(3 * SYMBOLS + mRandom.nextInt(SYMBOLS), 1500 + 500 * i);
		}
		updateHud();
	}

	/**
	 * Pays the paid lines of the window (a symbol per reel and row) at the multiplier, and gives
	 * free spins for three bonus symbols or more on the middle row.
	 */
	void settle(int[][] window) {
		// The win uses the multiplier set before this settle. The spin that triggers free spins
		// pays at 1. The last free spin, whose count spin has already taken to 0, still pays
		// double before the check below resets the multiplier.
		mWin = lineWin(window, mLines, mBet) * mMultiplier;
		// Triggers stack, so a hit during free spins adds ten more.
		if (bonusCount(window) >= 3) {
			mFreeSpins += FREE_SPINS;
			mMultiplier = FREE_SPIN_MULTIPLIER;
		}
		if (mFreeSpins == 0) {
			mMultiplier = 1;
		}
		if (mWin > 0) {
			MainApplication.vcredits += mWin;
			Sound.playbonus(this, R.raw.win);
		}
		ResourceManager.updateData(this);
		updateHud();
	}

	/**
	 * A line pays when its first 3, 4 or 5 symbols from the left are the same symbol, other than
	 * the bonus: bet x symbol number x (count - 2).
	 */
	static int lineWin(int[][] window, int lines, int bet) {
		// lines must not exceed the number of PAYLINES rows. window must have no more reels than a
		// payline has entries.
		int win = 0;
		for (int line = 0; line < lines; line++) {
			int symbol = window[0][PAYLINES[line][0]];
			int count = 1;
			// Counting stops at the first mismatch, so 2,2,5,2,2 counts 2 and pays nothing.
			while (count < window.length && window[count][PAYLINES[line][count]] == symbol) {
				count++;
			}
			if (symbol != BONUS_SYMBOL && count >= 3) {
				// For example, bet 2, symbol 2 and count 3 give 2 x 3 x 1 = 6; five alike give 18.
				win += bet * (symbol + 1) * (count - 2);
			}
		}
		return win;
	}

	/**
	 * Counts bonus symbols on the middle row of any reels, whether adjacent or not, so 7,1,7,3,7
	 * counts 3.
	 */
	static int bonusCount(int[][] window) {
		int count = 0;
		for (int[] reel : window) {
			if (reel[1] == BONUS_SYMBOL) {
				count++;
			}
		}
		return count;
	}

	private void changeBet(int bet, int lines) {
		// A bet-up from 10 asks for 11 and stays at 10; a bet-down from 1 stays at 1.
		mBet = Math.max(1, Math.min(MAX_BET, bet));
		mLines = Math.max(1, Math.min(MAX_LINES, lines));
		updateHud();
	}

	private void collectBonus() {
		// The bonus is saved, and once it is 0, getShownControls hides the bonus button.
		MainApplication.vcredits += MainApplication.bonuscredits;
		MainApplication.bonuscredits = 0;
		MainApplication.vFirstrun = 0;
		ResourceManager.updateBonusData(this);
		updateHud();
	}

	private UIControl addControl(int normalId, int pressedId, PointF pos, PointF size, Runnable action) {
		UIControl control = new UIControl(scaled(normalId, size), scaled(pressedId, size), pos);
		mControls.put(control, action);
		return control;
	}

	private Bitmap scaled(int resourceId, PointF size) {
		// Decodes the full-size drawable, then scales it with filtering to the layout size.
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), resourceId),
				(int) size.x, (int) size.y, true);
	}

	/**
	 * The title sprites get updateScore(0) once and are not kept in fields, so updateHud never
	 * changes them.
	 */
	private void buildHud() {
		CreditsTitleSprite creditsTitle = new CreditsTitleSprite();
		PaidTitleSprite paidTitle = new PaidTitleSprite();
		LinesTitleSprite linesTitle = new LinesTitleSprite();
		BetTitleSprite betTitle = new BetTitleSprite();
		TotalBetTitleSprite totalBetTitle = new TotalBetTitleSprite();
		FreeSpinTitleSprite freeSpinTitle = new FreeSpinTitleSprite();
		MultiTitleSprite multiTitle = new MultiTitleSprite();
		creditsTitle.updateScore(0);
		paidTitle.updateScore(0);
		linesTitle.updateScore(0);
		betTitle.updateScore(0);
		totalBetTitle.updateScore(0);
		freeSpinTitle.updateScore(0);
		multiTitle.updateScore(0);
		mCreditsSprite = new CreditsSprite();
		mPaidSprite = new PaidSprite();
		mLevelSprite = new LevelTitleSprite();
		mLinesSprite = new LinesSprite();
		mBetSprite = new BetSprite();
		mTotalBetSprite = new TotalBetSprite();
		mEntrySprite = new EntrySprite();
		mFreeSpinSprite = new FreeSpinSprite();
		mMultiSprite = new MultiSprite();
		mBonusCreditsSprite = new BonusCreditsSprite();
		// The order of this list is the order in which the sprites are drawn.
		mHud = Arrays.<ISprite>asList(creditsTitle, mCreditsSprite, paidTitle, mPaidSprite, mLevelSprite,
				linesTitle, mLinesSprite, betTitle, mBetSprite, totalBetTitle, mTotalBetSprite, mEntrySprite);
		mFreeSpinHud = Arrays.<ISprite>asList(freeSpinTitle, mFreeSpinSprite, multiTitle, mMultiSprite);
	}

	private void updateHud() {
		mCreditsSprite.updateScore(MainApplication.vcredits);
		mPaidSprite.updateScore(mWin);
		mLevelSprite.updateScore(MainApplication.vlevel);
		mLinesSprite.updateScore(mLines);
		mBetSprite.updateScore(mBet);
		mTotalBetSprite.updateScore(mBet * mLines);
		mEntrySprite.updateScore(EntrySprite.score);
		mFreeSpinSprite.updateScore(mFreeSpins);
		mMultiSprite.updateScore(mMultiplier);
		// The max is set before the progress so that, after a level-up, progress is not clamped to
		// the old, smaller max.
		mLevelBar.setMax(MainApplication.vlevel * 100);
		mLevelBar.setProgress(MainApplication.vLevelProgress);
		mGameView.invalidate();
	}
}
