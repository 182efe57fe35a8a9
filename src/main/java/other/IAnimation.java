/*
 * Defines a chainable animation step; update returns whether it is still running.
 */
package other;

public interface IAnimation {
	IAnimation getNext();
	void append(IAnimation anim);
	IAnimation insert(IAnimation anim);
	
	boolean isMoving();
	boolean update(ISprite sprite);
	String getName();
}
