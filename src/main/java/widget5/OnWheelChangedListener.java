package widget5;

/**
 * Interface for client which are interested in wheel's changes.
 * Implement this interface to get notifications about wheel's changes.
 */
public interface OnWheelChangedListener {
	/**
	 * Notifies that wheel's current items was changed
	 * according to wheel's rotation.
	 * @param wheel The wheel view
	 * @param oldValue the old item index
	 * @param newValue the new item index
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
