/*
 * Runs several animations side by side on one sprite. Each update advances every child; a child
 * that reports it has finished is swapped for the next animation in its chain, or dropped if it
 * has none. update returns false once no child remains.
 */
package other;

import java.util.Vector;

public class CompactAnimation extends AnimationBasic {
	private Vector<IAnimation> mAnimations = new Vector<IAnimation>();

	public CompactAnimation() {
	}

	public void add(IAnimation anim) {
		mAnimations.add(anim);
	}
	
	public void remove(IAnimation anim) {
		mAnimations.remove(anim);
	}
	
	public Vector<IAnimation> getAnimations() {
		return mAnimations;
	}
	
	@Override
	public boolean update(ISprite sprite) {
		Vector<IAnimation> toremove = new Vector<IAnimation>();
		// A null is seeded so that removeAll also strips any null children from the list.
		toremove.add(null);
		for(int i=0; i<mAnimations.size(); ++i) {
			IAnimation x = mAnimations.get(i);
			if (x != null && !x.update(sprite)) {
				// The successor takes the finished child's slot but first runs on the following
				// update call.
				IAnimation n = x.getNext();
				if (null != n)
					mAnimations.set(i, n);
				else
					toremove.add(x);
			}
		}
		mAnimations.removeAll(toremove);
		return !mAnimations.isEmpty();
	}

	@Override
	public boolean isMoving() {
		// Children that always report not moving, such as delays and frame animations, leave this
		// false.
		boolean moving = false;
		for(int i=0; i<mAnimations.size(); ++i) {
			IAnimation x = mAnimations.get(i);
			if (x != null && x.isMoving()) {
				moving = true;
				break;
			}
		}
		return moving;
	}

	@Override
	public String getName() {
		return "CompactAction";
	}
}
