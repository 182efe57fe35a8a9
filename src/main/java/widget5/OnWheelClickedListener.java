package widget5;

/**
 * Interface for client which need to get notifications
 * about item was clicked on wheel
 */
public interface OnWheelClickedListener {
	/**
	 * Notifies that current item was clicked
	 * @param wheel the wheel view
	 * @param item the item index
	 */
	void onItemClicked(WheelView wheel, int item);
}
