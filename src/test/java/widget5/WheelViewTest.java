/*
 * Drives WheelView with an eight-item adapter that logs each view the wheel requests. Three
 * visible rows on a 300-pixel layout make each row 100 pixels high, with the current item in the
 * middle row. The tests cover scrolling and its listener events, taps, empty rows on a wheel that
 * is not cyclic, and how the wheel follows its adapter. Adapter calls and listeners share mEvents,
 * which is cleared before the part being checked.
 */
package widget5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget5.adapters.WheelViewAdapter;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {
	private final List<String> mEvents = new ArrayList<String>();

	/** Items 0 to 7; it logs what the wheel asks of it. */
	private class Adapter extends DataSetObservable implements WheelViewAdapter {
		int mCount = 8;
		/**
		 * Each convertView passed in is kept, so a test can see whether the wheel handed back an
		 * old view.
		 */
		final List<View> mConvertViews = new ArrayList<View>();

		public int getItemsCount() {
			return mCount;
		}

		public View getEmptyItem(View convertView, ViewGroup parent) {
			mEvents.add("empty");
			return new View(parent.getContext());
		}

		public View getItem(int index, View convertView, ViewGroup parent) {
			mEvents.add("item " + index);
			mConvertViews.add(convertView);
			return new TextView(parent.getContext());
		}

		public void registerDataSetObserver(DataSetObserver observer) {
			registerObserver(observer);
		}

		public void unregisterDataSetObserver(DataSetObserver observer) {
			unregisterObserver(observer);
		}
	}

	private WheelView wheel(Adapter adapter, boolean cyclic) {
		WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
		wheel.setVisibleItems(3);
		wheel.setCyclic(cyclic);
		wheel.setViewAdapter(adapter);
		// Laying out at 100x300 gives the rows their 100-pixel height, which the taps depend on.
		wheel.layout(0, 0, 100, 300);
		return wheel;
	}

	@Test
	public void scrollTurnsByWholeItemsAndTellsItsListeners() {
		WheelView wheel = wheel(new Adapter(), true);
		wheel.setCurrentItem(5);
		wheel.addChangingListener((w, oldValue, newValue) -> mEvents.add(oldValue + ">" + newValue));
		wheel.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView w) {
				mEvents.add("started");
			}

			public void onScrollingFinished(WheelView w) {
				mEvents.add("finished");
			}
		});
		mEvents.clear();
		wheel.scroll(12, 1000);
		// Idling the main looper runs the scroll's queued work, so the asserts see where the wheel
		// stops.
		shadowOf(Looper.getMainLooper()).idle();

		// A cyclic wheel wraps: 5 + 12 = 17, and 17 mod 8 = 1.
		assertEquals((5 + 12) % 8, wheel.getCurrentItem());
		List<String> changes = new ArrayList<String>();
		for (String event : mEvents) {
			if (event.contains(">")) {
				changes.add(event);
			}
		}
		assertEquals("started", mEvents.get(0));
		assertEquals("finished", mEvents.get(mEvents.size() - 1));
		assertEquals(1, mEvents.stream().filter("finished"::equals).count());
		int item = 5;
		// Each change must start where the previous one ended, so the changes form an unbroken run
		// from 5 to 1.
		for (String change : changes) {
			assertTrue(change.startsWith(item + ">"));
			item = Integer.parseInt(change.substring(change.indexOf('>') + 1));
		}
		assertEquals(1, item);
		// After scrolling, the wheel again holds one child per visible row.
		assertEquals(3, wheel.getChildCount());
	}

	@Test
	public void tapReportsTheItemInTheTappedRow() {
		WheelView wheel = wheel(new Adapter(), true);
		List<Integer> clicked = new ArrayList<Integer>();
		wheel.addClickingListener((w, item) -> clicked.add(item));

		// y = 50 is in the top row, which on a cyclic wheel at item 0 shows item 7; y = 150 is the
		// middle row, which shows the current item 4.
		tap(wheel, 50);
		wheel.setCurrentItem(4);
		tap(wheel, 150);
		// A drag from y = 50 to y = 150 counts as a scroll, so it adds no click.
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 150, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 150, 0));

		assertEquals(List.of(7, 4), clicked);
	}

	@Test
	public void wheelThatIsNotCyclicShowsEmptyItemsBeyondItsEnds() {
		Adapter adapter = new Adapter();
		WheelView wheel = wheel(adapter, false);

		// At item 0 on a wheel that is not cyclic, the row above has no item, so an empty view
		// fills it.
		assertEquals(List.of("empty", "item 0", "item 1"), mEvents);
		// An item before the start is clamped to 0.
		wheel.setCurrentItem(-3);
		assertEquals(0, wheel.getCurrentItem());
	}

	@Test
	public void wheelFollowsItsAdapterAndHandsBackViewsThatLeft() {
		Adapter adapter = new Adapter();
		WheelView wheel = wheel(adapter, true);
		wheel.setCurrentItem(1);
		// Moving the current item gives getItem an old view back as its convertView.
		assertNotNull(adapter.mConvertViews.get(adapter.mConvertViews.size() - 1));

		mEvents.clear();
		adapter.notifyChanged();
		// notifyChanged rebuilds the three rows around item 1.
		assertEquals(List.of("item 0", "item 1", "item 2"), mEvents);

		wheel.setViewAdapter(new Adapter());
		mEvents.clear();
		// Once the wheel has a new adapter, the old one has no observers left, so notifying it
		// logs nothing.
		adapter.notifyChanged();
		assertEquals(List.of(), mEvents);
	}

	private static void tap(WheelView wheel, float y) {
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
	}
}
