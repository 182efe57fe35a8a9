package widget5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import widget5.adapters.WheelViewAdapter;

/**
 * A column of adapter items, visibleItems rows high, with the current item in the middle row. The
 * wheel turns only through scroll; it tells its listeners of changes, scrolling and taps.
 */
public class WheelView extends ViewGroup {
	private WheelViewAdapter mAdapter;
	private int mCurrentItem = 0;
	private int mVisibleItems = 5;
	private boolean mCyclic = false;

	// How far, as a fraction of a row, the items have moved up from the current item's rest.
	private float mOffset = 0;
	private ValueAnimator mScroller;

	// Item views on the wheel, by the position (unwrapped item index) they show, and the free ones.
	private final Map<Integer, View> mItemViews = new HashMap<Integer, View>();
	private final LinkedList<View> mFreeViews = new LinkedList<View>();

	private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<OnWheelClickedListener>();

	private float mDownY;
	private boolean mMoved;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			relayoutItems();
		}

		@Override
		public void onInvalidated() {
			relayoutItems();
		}
	};

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		relayoutItems();
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		relayoutItems();
	}

	public void setCyclic(boolean isCyclic) {
		mCyclic = isCyclic;
		relayoutItems();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/**
	 * A cyclic wheel wraps the index; any other keeps it within its items. The rows are laid out
	 * again, with the offset that a scroll in progress has set.
	 */
	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		index = mCyclic ? wrap(index) : Math.max(0, Math.min(count - 1, index));
		if (index != mCurrentItem) {
			int old = mCurrentItem;
			mCurrentItem = index;
			for (OnWheelChangedListener listener : mChangingListeners) {
				listener.onChanged(this, old, index);
			}
		}
		layoutItems();
	}

	/**
	 * Turns the wheel by itemsToScroll items (negative turns it back) over about time milliseconds,
	 * and brings it to rest on a whole item.
	 */
	public void scroll(int itemsToScroll, int time) {
		if (mScroller != null) {
			mScroller.cancel();
		}
		final int start = mCurrentItem;
		for (OnWheelScrollListener listener : mScrollingListeners) {
			listener.onScrollingStarted(this);
		}
		mScroller = ValueAnimator.ofFloat(0, itemsToScroll);
		mScroller.setDuration(time);
		mScroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float turned = (Float) animation.getAnimatedValue();
				int whole = (int) Math.floor(turned);
				mOffset = turned - whole;
				setCurrentItem(start + whole);
			}
		});
		mScroller.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (mScroller != animation) {
					return;
				}
				mScroller = null;
				mOffset = 0;
				layoutItems();
				for (OnWheelScrollListener listener : mScrollingListeners) {
					listener.onScrollingFinished(WheelView.this);
				}
			}
		});
		mScroller.start();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.remove(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		mScrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		mScrollingListeners.remove(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		mClickingListeners.add(listener);
	}

	public void removeClickingListener(OnWheelClickedListener listener) {
		mClickingListeners.remove(listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			mMoved = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(event.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				mMoved = true;
			}
			return true;
		case MotionEvent.ACTION_UP:
			int height = itemHeight();
			if (!mMoved && mScroller == null && height > 0) {
				int position = firstPosition() + (int) (event.getY() / height);
				if (hasItem(position)) {
					for (OnWheelClickedListener listener : mClickingListeners) {
						listener.onItemClicked(this, wrap(position));
					}
				}
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutItems();
	}

	/** Drops every item view, so the items are asked for anew. */
	private void relayoutItems() {
		for (View view : mItemViews.values()) {
			removeViewInLayout(view);
			mFreeViews.add(view);
		}
		mItemViews.clear();
		layoutItems();
	}

	/**
	 * Puts an item view in each row, one more below while the wheel is between two items. Views
	 * that have left the wheel are handed back to the adapter to show the rows that come in.
	 */
	private void layoutItems() {
		int height = itemHeight();
		if (mAdapter == null || height == 0) {
			return;
		}
		int first = firstPosition();
		int rows = mOffset > 0 ? mVisibleItems + 1 : mVisibleItems;
		for (Map.Entry<Integer, View> entry : new ArrayList<Map.Entry<Integer, View>>(mItemViews.entrySet())) {
			if (entry.getKey() < first || entry.getKey() >= first + rows) {
				removeViewInLayout(entry.getValue());
				mFreeViews.add(entry.getValue());
				mItemViews.remove(entry.getKey());
			}
		}
		int top = -Math.round(mOffset * height);
		for (int position = first; position < first + rows; position++, top += height) {
			View view = mItemViews.get(position);
			if (view == null) {
				View convertView = mFreeViews.poll();
				if (hasItem(position)) {
					view = mAdapter.getItem(wrap(position), convertView, this);
				} else {
					view = mAdapter.getEmptyItem(convertView, this);
				}
				mItemViews.put(position, view);
				addViewInLayout(view, -1, new LayoutParams(LayoutParams.MATCH_PARENT, height), true);
			}
			view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			view.layout(0, top, getWidth(), top + height);
		}
		invalidate();
	}

	private int itemsCount() {
		return mAdapter == null ? 0 : mAdapter.getItemsCount();
	}

	/** Whether an item shows at this position: any does on a cyclic wheel. */
	private boolean hasItem(int position) {
		return mCyclic || (position >= 0 && position < itemsCount());
	}

	private int itemHeight() {
		return getHeight() / mVisibleItems;
	}

	/** The position shown in the top row. */
	private int firstPosition() {
		return mCurrentItem - mVisibleItems / 2;
	}

	private int wrap(int index) {
		int count = itemsCount();
		return ((index % count) + count) % count;
	}
}
