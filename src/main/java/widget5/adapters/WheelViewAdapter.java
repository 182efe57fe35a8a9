package widget5.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {
	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	int getItemsCount();

    /**
     * Gets a view for a position that has no item. convertView and parent mean the same as in
     * getItem.
     */
    View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Gets a view for item by its index
	 * @param index the item index
	 * @param convertView recycled view
	 * @param parent the parent ViewGroup
	 * @return the item view
	 */
    View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 * @param observer the object that gets notified when the data set changes.
	 */
	void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * Unregister an observer that has previously been registered
	 * with this adapter via {@link #registerDataSetObserver}. 
	 * @param observer the object to unregister.
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
