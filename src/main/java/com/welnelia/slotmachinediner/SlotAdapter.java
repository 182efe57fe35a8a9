/*
 * Gives a reel each of its items as an ImageView showing one symbol bitmap, and a plain View for
 * rows that hold no item.
 */
package com.welnelia.slotmachinediner;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import widget5.adapters.WheelViewAdapter;

/**
 * The reels' items: one ImageView a slot symbol.
 */
public class SlotAdapter implements WheelViewAdapter {
	/**
	 * Index i holds symbol i. The array is held by reference, not copied.
	 */
	private final Bitmap[] mSymbols;
	private final DataSetObservable mObservable = new DataSetObservable();

	public SlotAdapter(Bitmap[] symbols) {
		mSymbols = symbols;
	}

	@Override
	public int getItemsCount() {
		// The number of symbols sets how many items a reel has and where it wraps.
		return mSymbols.length;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return new View(parent.getContext());
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// A recycled ImageView is reused; any other view is replaced by a new one.
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
		view.setImageBitmap(mSymbols[index]);
		return view;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		mObservable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		mObservable.unregisterObserver(observer);
	}
}
