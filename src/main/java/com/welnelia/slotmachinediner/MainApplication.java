package com.welnelia.slotmachinediner;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Holds the game state that the activities, ResourceManager and the sprites share. The save game
 * (ResourceManager.getData) fills the v* fields and bonuscredits.
 */
public class MainApplication extends Application {
	public static int myadsize_height;
	public static int bonuscredits;
	public static int vFirstrun;
	public static int vcredits;
	public static int vlevel;
	public static int vLevelProgress;

	// No font file ships with the game, so the text sprites use typefaces that Android has.
	public static Typeface xtFont = Typeface.DEFAULT_BOLD;
	public static Typeface digitalFont = Typeface.MONOSPACE;
}
