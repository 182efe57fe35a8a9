/*
 * First screen of the app. It records the ad banner height and the screen size in shared state,
 * then plays two splash images through a chain of fade animations whose listeners hand off from
 * one to the next. While the first fade runs, onCreate prepares ResourceManager, loads saved
 * progress, sets the bonus credits and writes them back. When the last fade ends it launches
 * GameActivity and finishes itself.
 */
package com.welnelia.slotmachinediner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdSize;

public class SplashActivity extends Activity {

	/**
	 * Static reference to the running instance, set in onCreate and passed to the ResourceManager
	 * calls.
	 */
	private static SplashActivity myActivity;
	/**
	 * The same shared instance that every caller of getInstance receives.
	 */
	private final ResourceManager rm = ResourceManager.getInstance();
	private ImageView mSplashView;
	private Bitmap mSplash1;
	private Bitmap mSplash2;

	/**
	 * Start offset of both fade-outs, so each image stays fully shown this long before fading.
	 */
	private static final long SPLASH_TIME = 1000;
	
    private Animation mFadeIn2;
    private Animation mFadeOut1;
    private Animation mFadeOut2;   
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		myActivity = this;
        // Must be stored before rm.setContext below, because the background's height factor
        // subtracts this banner height from the screen height.
        MainApplication.myadsize_height = AdSize.SMART_BANNER.getHeightInPixels(this);       
        // Also has to precede setContext, which reads the screen size for the stretch.
        getSystemScreenSize();          
        
		// show mSplash view
		mSplashView = findViewById(R.id.splash_label);
		mSplashView.setBackgroundColor(this.getResources().getColor(R.color.black));
        mSplash1 = BitmapFactory.decodeResource(getResources(), R.drawable.splash_2);   
        
		mSplashView.setBackgroundColor(this.getResources().getColor(R.color.darkblue));        
        mSplash2 = BitmapFactory.decodeResource(getResources(), R.drawable.splash_1);
        
        Animation mFadeIn1 = AnimationUtils.loadAnimation(this, R.anim.fadein);
        mFadeIn1.setDuration(2000);
        mFadeOut1 = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        mFadeOut1.setDuration(1000);
        mFadeOut1.setStartOffset(SPLASH_TIME);

        mFadeIn2 = AnimationUtils.loadAnimation(this, R.anim.fadein);
        mFadeIn2.setDuration(2000);
        mFadeOut2 = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        mFadeOut2.setDuration(2000);                
        mFadeOut2.setStartOffset(SPLASH_TIME);
      
        mFadeIn1.setAnimationListener(new Animation.AnimationListener(){

	        public void onAnimationStart(Animation animation){ 
	        	// The image is swapped in as the fade-in starts, so it is never shown at full
	        	// opacity before fading in.
	        	mSplashView.setImageBitmap(mSplash1);

	        }
	
	        public void onAnimationRepeat(Animation animation){
	
	        }
	
	        public void onAnimationEnd(Animation animation) {
	        	// Each fade-out ends by making the view invisible, and the next fade-in sets the
	        	// new image; the fade-ins end by making the view visible again.
	        	mSplashView.setVisibility(View.VISIBLE);
	        	mSplashView.startAnimation(mFadeOut1);
	        }
	
		});         
      
        mFadeOut1.setAnimationListener(new Animation.AnimationListener() {

	        public void onAnimationStart(Animation animation) {
	
	        }
	
	        public void onAnimationRepeat(Animation animation) {
	
	        }
	
	        public void onAnimationEnd(Animation animation) {
	        mSplashView.setVisibility(View.INVISIBLE);
	        mSplashView.startAnimation(mFadeIn2);
	        }
	
        });          
       
        mFadeIn2.setAnimationListener(new Animation.AnimationListener(){

	        public void onAnimationStart(Animation animation) {
	        	mSplashView.setImageBitmap(mSplash2);
	        }
	
	        public void onAnimationRepeat(Animation animation){
	
	        }
	
	        public void onAnimationEnd(Animation animation){
	        	mSplashView.setVisibility(View.VISIBLE);
	        	mSplashView.startAnimation(mFadeOut2);
		
	        }
	
        }); 
        
        mFadeOut2.setAnimationListener(new Animation.AnimationListener() {

	        public void onAnimationStart(Animation animation) {
	
	       }
	
	        public void onAnimationRepeat(Animation animation){
	
	        }
	
	        public void onAnimationEnd(Animation animation){
		
	            mSplashView.setVisibility(View.INVISIBLE);
			        // Start Main Activity - Redirect to Menu page

			    	Intent menuScreen = new Intent(getApplicationContext(), GameActivity.class);
			        startActivity(menuScreen);
			        // close SplashActivity
			        finish();
	        }
        }); 
                 
        // The fades chain through their listeners: fade-in 1 (2000 ms), pause, fade-out 1 (1000
        // ms), fade-in 2 (2000 ms), pause, fade-out 2 (2000 ms), then the game starts. Each pause
        // is its fade-out's start offset, so the main thread goes on drawing. The data loading
        // below runs right after the first fade begins.
        mSplashView.startAnimation(mFadeIn1);
        
		// setContext sets the database name that getData uses, so it must run first.
		rm.setContext(myActivity);
		ResourceManager.getData(myActivity);
		// Bonus credits come from the launching intent and are 0 when the extra is absent. On a
		// first run (vFirstrun 1, as in the seeded row) they become 5000, and updateBonusData then
		// stores them with the loaded credits and progress.
		int bonusCredits = getIntent().getIntExtra("bonuscredits", 0);
		MainApplication.bonuscredits = bonusCredits;
		
		if (MainApplication.vFirstrun  == 1) {
        	MainApplication.bonuscredits = 5000;
        }
		ResourceManager.updateBonusData(myActivity);
		
		Log.d(">>>>> Welnelia: ","Intent Bonus Credits: " + bonusCredits);
	}

	private void sleep() {
		TimedThread t = new TimedThread(SPLASH_TIME);
		t.start();
		t.doWait();
	}    
	
	@SuppressLint("NewApi")
	private void getSystemScreenSize() {
	    Display display = getWindowManager().getDefaultDisplay();
	    
	    int screen_width;
	    int screen_height;
	    // API levels above 13 use getSize; older ones use the display's own width and height. Both
	    // branches pass the result to setScreenSize in the same way.
	    if (Build.VERSION.SDK_INT>13) {
	      Point size = new Point();
	      display.getSize(size);
	      screen_width = size.x;
	      screen_height = size.y;
	      ResourceManager.getInstance().setScreenSize(screen_width, screen_height);
	    } else {
	      screen_width = display.getWidth();
	      screen_height = display.getHeight();
	      ResourceManager.getInstance().setScreenSize(screen_width, screen_height);
	    }
	}
}
