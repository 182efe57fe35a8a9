/*
 * Waits a set number of updates without moving the sprite, so the animation chained after it
 * starts later.
 */
package other;

public class DelayAnimation extends AnimationBasic {
	private int mDelayTimes;
	public DelayAnimation(int delay_times) {
		mDelayTimes = delay_times;
	}
	
	public int getLeftTime() {
		return mDelayTimes;
	}
	public void resetLeftTime(int delay_times) {
		mDelayTimes = delay_times;
	}

	@Override
	public boolean isMoving() {
		return false;
	}

	@Override
	public boolean update(ISprite sprite) {
		// Returns true while the counter is positive, then decrements it; with 2 the calls give
		// true, true, then false.
		return mDelayTimes > 0 ? mDelayTimes-- > 0 : false;
	}

	@Override
	public String getName() {
		return "Delay";
	}	
}
