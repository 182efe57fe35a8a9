/*
 * Base for animations that form a singly linked chain through getNext. append walks to the last
 * link and inserts there, while insert splices a new animation directly after this one.
 */
package other;

public abstract class AnimationBasic implements IAnimation {
	private IAnimation mNextAnimation;

	public AnimationBasic() {
		mNextAnimation = null;
	}

	@Override
	public IAnimation getNext() { return mNextAnimation; }
	
	public void append(IAnimation anim) {
		IAnimation pNext = this;
		
		while(pNext.getNext() != null) {
			pNext = pNext.getNext();
		}
		pNext.insert(anim);
	}
	
	public IAnimation insert(IAnimation anim) {
		if (null != anim) {
			// When a successor already exists, it is hung at the end of the new animation's own
			// chain, so A->B plus C becomes A->C->B.
			if (null == mNextAnimation) mNextAnimation = anim; 
			else {
				anim.append(mNextAnimation); 
				mNextAnimation = anim;
			}
		}
		return (anim != null) ? anim.getNext() : null;
	}
}
