/*
 * Checks ResourceManager's save game and its screen scaling under Robolectric. Before each test,
 * setUp builds a fresh activity, gives the shared singleton an 854x480 screen and then that
 * context. getData seeds a save when checkForTables finds none and loads it into MainApplication's
 * static fields. updateData and updateBonusData each write their own columns, which are read back
 * through TestSupport.saved. The scaling test derives its expected numbers by dividing the new
 * screen by 854x480.
 */
package com.welnelia.slotmachinediner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {
	/**
	 * The singleton is shared by every test, so setUp must reset its screen and context each time.
	 */
	private final ResourceManager rm = ResourceManager.getInstance();
	private Activity mActivity;

	@Before
	public void setUp() {
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		rm.setScreenSize(854, 480);
		rm.setContext(mActivity);
	}

	@Test
	public void getDataSeedsANewSaveAndLoadsIt() {
		assertFalse("no table yet", ResourceManager.checkForTables(mActivity));
		// These are set before getData so the asserts below show the loaded save replacing them:
		// 12 becomes 0 and 0 becomes 5000.
		MainApplication.vcredits = 12;
		MainApplication.bonuscredits = 0;

		ResourceManager.getData(mActivity);

		assertTrue(ResourceManager.checkForTables(mActivity));
		// A seeded save starts at Firstrun 1, Credits 0, Bonuscredits 5000, Level 1 and
		// LevelProgress 0.
		assertEquals(1, MainApplication.vFirstrun);
		assertEquals(0, MainApplication.vcredits);
		assertEquals(5000, MainApplication.bonuscredits);
		assertEquals(1, MainApplication.vlevel);
		assertEquals(0, MainApplication.vLevelProgress);
	}

	@Test
	public void updatesWriteTheirColumnsAndLeaveTheOthers() {
		ResourceManager.getData(mActivity);
		MainApplication.vFirstrun = 0;
		MainApplication.vcredits = 77;
		MainApplication.bonuscredits = 9;
		MainApplication.vlevel = 3;
		MainApplication.vLevelProgress = 40;

		// updateData writes credits, level, progress and first-run, but not the bonus, so the
		// saved bonus stays at the seeded 5000 while the field holds 9.
		ResourceManager.updateData(mActivity);
		assertEquals(77, TestSupport.saved(mActivity, "Credits"));
		assertEquals(3, TestSupport.saved(mActivity, "Level"));
		assertEquals(40, TestSupport.saved(mActivity, "LevelProgress"));
		assertEquals(0, TestSupport.saved(mActivity, "Firstrun"));
		assertEquals(5000, TestSupport.saved(mActivity, "Bonuscredits"));

		MainApplication.vcredits = 78;
		MainApplication.vlevel = 4;
		// updateBonusData writes only the bonus: 9 is saved, while Credits and Level keep 77 and 3
		// although the fields now hold 78 and 4.
		ResourceManager.updateBonusData(mActivity);
		assertEquals(9, TestSupport.saved(mActivity, "Bonuscredits"));
		assertEquals(78, TestSupport.saved(mActivity, "Credits"));
		assertEquals(3, TestSupport.saved(mActivity, "Level"));
	}

	@Test
	public void anEmptyTableCountsAsNoSave() {
		ResourceManager.getData(mActivity);
		// Emptying the rows keeps the table itself, yet checkForTables must still report no save,
		// and the next getData seeds the 5000 bonus again.
		mActivity.openOrCreateDatabase("slotmachine.db", Activity.MODE_PRIVATE, null).execSQL("DELETE FROM hsscores");

		assertFalse(ResourceManager.checkForTables(mActivity));
		ResourceManager.getData(mActivity);
		assertEquals(5000, TestSupport.saved(mActivity, "Bonuscredits"));
	}

	@Test
	public void backgroundScalesToTheScreenAboveTheBannerAndBitmapsScaleUniformly() {
		// The static background is cleared so that the asserts below see one built for the
		// 1280x720 screen.
		ResourceManager.mBackgroundImage = null;
		// A 50-pixel banner leaves 720 - 50 = 670 pixels, so height scales by 670/480 ≈ 1.396 and
		// width by 1280/854 ≈ 1.499.
		MainApplication.myadsize_height = 50;
		rm.setScreenSize(1280, 720);
		rm.setContext(mActivity);

		assertEquals(1280f / 854, rm.getScaleWidth(), 0.0001);
		assertEquals(670f / 480, rm.getScaleHeight(), 0.0001);
		assertEquals(1280, rm.getBkImage().getWidth());
		assertEquals(670, rm.getBkImage().getHeight());
		Bitmap symbol = rm.getBitmap(R.drawable.game1_slot_1, rm.getScaleWidth(), rm.getScaleHeight());
		// The symbol is scaled by the smaller factor on both sides: a 100-pixel side becomes
		// round(139.58) = 140.
		assertEquals(Math.round(100 * 670f / 480), symbol.getWidth());
		assertEquals(symbol.getWidth(), symbol.getHeight());
		// With the smaller factor at 1 there is nothing to scale, and the decoded bitmap stays usable.
		assertFalse(rm.getBitmap(R.drawable.game1_slot_1, 1f, 1.5f).isRecycled());

		PointF slotPos = MyLayoutParams.getInstance().getSlotPos();
		// A point at (142, 110) on 854x480 maps to about (212.83, 153.54).
		assertEquals(142f / 854 * 1280, slotPos.x, 0.001);
		assertEquals(110f / 480 * 670, slotPos.y, 0.001);
		assertEquals(5f / 854 * 1280, rm.getEntryTxtPos().x, 0.001);
		MyLayoutParams layout = MyLayoutParams.getInstance();
		// The info button has to end inside the 1280-pixel width.
		assertTrue(layout.getInfoButtonPos().x + layout.getInfoButtonSize().x <= 1280);
	}

	@Test
	public void setLParamsPlacesARelativeLayout() {
		RelativeLayout screen = new RelativeLayout(mActivity);
		RelativeLayout slots = new RelativeLayout(mActivity);
		slots.setId(R.id.slotLayout);
		screen.addView(slots);
		mActivity.setContentView(screen);

		// setLParams takes width, height, left margin, top margin and then the view's id, which it
		// looks up in the activity's content set just above.
		assertTrue(MyLayoutParams.getInstance().setLParams(mActivity, 300, 200, 40, 30, R.id.slotLayout));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slots.getLayoutParams();
		assertEquals(300, params.width);
		assertEquals(200, params.height);
		assertEquals(40, params.leftMargin);
		assertEquals(30, params.topMargin);
	}
}
