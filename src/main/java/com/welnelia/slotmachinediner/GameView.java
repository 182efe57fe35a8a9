package com.welnelia.slotmachinediner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import other.ISprite;

/**
 * Draws the game screen under the reels: the background, the HUD sprites, then the buttons.
 */
public class GameView extends View {
	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		GameActivity game = (GameActivity) getContext();
		canvas.drawBitmap(ResourceManager.getInstance().getBkImage(), 0, 0, null);
		for (ISprite sprite : game.getShownSprites()) {
			sprite.update();
			sprite.paint(canvas);
		}
		for (UIControl control : game.getShownControls()) {
			control.paint(canvas);
		}
	}
}
