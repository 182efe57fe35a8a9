/*
 * Holds game resources and saved progress that the whole process shares, behind one lazily created
 * instance. Screen size is stored first through setScreenSize. setContext then reads the database
 * name and decodes the background, stretching it to the screen minus the ad banner height and
 * keeping the stretch factors in static fields. The position methods map fixed points from an
 * 854x480 layout onto that scaled background, so they need setContext to have run. Static database
 * methods keep a progress row in an SQLite table and copy it to and from static fields of
 * MainApplication, with checkForTables deciding whether loading seeds the row and whether updates
 * write at all.
 */
package com.welnelia.slotmachinediner;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Vector;

public class ResourceManager {		
	/**
	 * A run of consecutive entries in a resource id list: startBmpIdx is the first index and
	 * frameNum the count, so the run covers startBmpIdx through startBmpIdx + frameNum - 1.
	 */
	private class Sequence{
		public int startBmpIdx;
		public int frameNum;
	};
	
	public final int VANISH_NUM = 2;
	/**
	 * Name prefixes; each one is used both to match drawable field names and as the key of its
	 * Sequence in map.
	 */
	public final String Vanish_Anim = "vanish_";
	public final String Game1_Slot = "game1_slot";
	public final String Fire_Anim = "fire_";
	public final String Flash_Anim = "flush_";
	public final String Explosion_Anim = "explosion_";
	public final String FlushDis_Anim = "flash";
	
	/**
	 * Static, so the scaled background outlives a new context; setContext keeps it unless it is
	 * wider than the current screen.
	 */
	public static Bitmap mBackgroundImage = null;
	public static Bitmap[] SlotBitmaps = null;
	
	public Vector<Bitmap> mSpriteBitmaps;
	
	private HashMap<String, Sequence> map;
	private Bitmap mLevelImg = null;
	private Bitmap mPauseImg = null;
	private Bitmap mProcessImg = null;
	private Bitmap mStartImg = null;
	
	private static ResourceManager mInstance =null;
	public static int mScreenWidth;
	public static int mScreenHeight;
	public Context mContext = null;
	/**
	 * Factors that stretched the background to the screen; they stay 1.0 until setContext decodes
	 * it. The width and height factors generally differ, so the background does not keep its
	 * aspect ratio.
	 */
	public static float mScaleWidth = 1.0f;
	public static float mScaleHeight = 1.0f;
	
	public Vector<Integer> mSpriteResId = null;
	public Vector<Integer> mSlotResId = null;
	private static final String HS_TABLE_NAME = "hsscores";
	/**
	 * Replaced from a string resource in setContext; database calls made before that use this
	 * default name.
	 */
	private static String HS_DB_NAME = "tmp_dbname";
		
	private ResourceManager(){
		mSpriteBitmaps = null;
	}
	
	/**
	 * Creates the instance on the first call. The second null check inside the lock stops two
	 * threads that both saw null from each building one.
	 */
	public static ResourceManager getInstance() {
		if(mInstance == null){
			synchronized (ResourceManager.class) {	
				if(mInstance == null){
					mInstance = new ResourceManager();
				}
			}
		}		
		return mInstance;		
	}
	
	@SuppressWarnings("unused")
	private void getResourceId(){
		map = new HashMap<String, Sequence>();
		
		Field fields[] = R.drawable.class.getFields();
		mSpriteResId = new Vector<Integer>();
		mSlotResId = new Vector<Integer>();
		
		try{
			// Start get icons
			Sequence dogSequence = new Sequence();
			dogSequence.startBmpIdx = 0;
			Vector<Integer> iconElements = new Vector<Integer>();
			for(Field f: fields){
				 if (f.getName().startsWith("icon_")){
					Log.i("ResourceManager"," "+ f.getName());
					iconElements.addElement(f.getInt(R.drawable.class));
					if(iconElements.size()>=9) break;
				}
			}	
			mSpriteResId.addAll(iconElements);
			
			dogSequence.frameNum = mSpriteResId.size();
			map.put("Dog", dogSequence);
			
			// start add vanish
			Sequence vanishSequence = new Sequence();
			vanishSequence.startBmpIdx = mSpriteResId.size();
			for(Field f: fields){
				 if (f.getName().startsWith("slot_select_")){
					mSpriteResId.addElement(f.getInt(R.drawable.class));
				}
			}	
			vanishSequence.frameNum = mSpriteResId.size() - vanishSequence.startBmpIdx; 
			map.put(Vanish_Anim, vanishSequence);	

			//start add game1 slots
			Sequence game1slot = new Sequence();
			game1slot.startBmpIdx = mSlotResId.size();
			for(Field f: fields){
				 if (f.getName().startsWith(Game1_Slot)){
					mSlotResId.addElement(f.getInt(R.drawable.class));
				}
			}	
			game1slot.frameNum = mSlotResId.size() - game1slot.startBmpIdx;
			map.put(Game1_Slot, game1slot);
			
			// start add fire			
			Sequence fireSequence = new Sequence();			
			fireSequence.startBmpIdx = mSpriteResId.size();			
			for(Field f: fields){
				 if (f.getName().startsWith(Fire_Anim)){
					mSpriteResId.addElement(f.getInt(R.drawable.class));
				}
			}	
			fireSequence.frameNum = mSpriteResId.size() - fireSequence.startBmpIdx; 
			map.put(Fire_Anim, fireSequence);	

			//start add flush			
			Sequence flushSequence = new Sequence();			
			flushSequence.startBmpIdx = mSpriteResId.size();			
			for(Field f: fields){
				 if (f.getName().startsWith(Flash_Anim)){
					mSpriteResId.addElement(f.getInt(R.drawable.class));
				}
			}	
			flushSequence.frameNum = mSpriteResId.size() - flushSequence.startBmpIdx; 
			map.put(Flash_Anim, flushSequence);
			
			// start add explosion
			Sequence explosionSequence = new Sequence();			
			explosionSequence.startBmpIdx = mSpriteResId.size();			
			for(Field f: fields){
				 if (f.getName().startsWith(Explosion_Anim)){
					mSpriteResId.addElement(f.getInt(R.drawable.class));
				}
			}	
			explosionSequence.frameNum = mSpriteResId.size() - explosionSequence.startBmpIdx; 
			map.put(Explosion_Anim, explosionSequence);
			
			//start add flash
			Sequence flashSequence = new Sequence();			
			flashSequence.startBmpIdx = mSpriteResId.size();			
			for(Field f: fields){
				 if (f.getName().startsWith(FlushDis_Anim)){
					mSpriteResId.addElement(f.getInt(R.drawable.class));
				}
			}	
			flashSequence.frameNum = mSpriteResId.size() - flashSequence.startBmpIdx; 
			map.put(FlushDis_Anim, flashSequence);							
		}catch (Exception e) {
			Log.i("ResourceManager class:", "getResourceId exception"+ e.getMessage());
		}		
	}
	
	/**
	 * Must follow setScreenSize, since the stretch reads mScreenWidth and mScreenHeight, and must
	 * precede the database and position methods, which need the database name and the background.
	 */
	public void setContext(Context iContext) {	
		mContext = iContext;
		HS_DB_NAME = mContext.getResources().getString(R.string.dbname);
		
		// After the stretch the background is about as wide as the screen, so a later call keeps
		// it unless the screen has become narrower; a wider screen does not cause a new decode.
		if (mBackgroundImage == null || mBackgroundImage.getWidth() > getScreenWidth()){
			mBackgroundImage = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.mybackground);
			
			// Scaling for fitting the device
			mScaleWidth = (float)mScreenWidth / mBackgroundImage.getWidth();
			mScaleHeight = (float)(mScreenHeight - MainApplication.myadsize_height) / mBackgroundImage.getHeight();
			
			Matrix matrix = new Matrix();
			matrix.postScale(mScaleWidth, mScaleHeight);
			mBackgroundImage = Bitmap.createBitmap(mBackgroundImage, 0, 0, 
						mBackgroundImage.getWidth(), mBackgroundImage.getHeight(), matrix, true);
		}
	}	
	
	/**
	 * Decodes the resource again on every call, so each caller gets its own bitmap.
	 */
	public Bitmap getBitmap(int resourceID, float scaleWidth, float scaleHeight){
		Bitmap bitMap = BitmapFactory.decodeResource(mContext.getResources(), resourceID);
		// Scaling is uniform, using the smaller factor so the aspect ratio is kept. With 1.499 and
		// 1.292, a 100x100 image becomes about 129x129. The decoded source is recycled once the
		// scaled copy exists. With the smaller factor at 1, the decoded bitmap is returned as is.
		if(scaleWidth != 1 || scaleHeight != 1){
			// Scaling for fitting the device
			Matrix matrix = new Matrix();
			if(scaleWidth < scaleHeight){
				matrix.postScale(scaleWidth, scaleWidth);
			}else{
				matrix.postScale(scaleHeight, scaleHeight);
			}
			Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, bitMap.getWidth(), bitMap.getHeight(), matrix, true);
			// createBitmap can hand back the source itself when the matrix changes nothing. With
			// factors 1.2 and 1, the smaller factor is 1, so the matrix is identity; this check
			// then stops the returned bitmap from being recycled.
			if (newBitMap != bitMap) bitMap.recycle();
			bitMap = newBitMap;
		}
		return bitMap;
	}	
	
	/**
	 * An index outside 0 to size-1 gives null instead of throwing. mSpriteBitmaps starts null, so
	 * it must be filled before this is called.
	 */
	public Bitmap getBitmap(int index){
		if(index < 0 || index >= this.mSpriteBitmaps.size())
			return null;
		return this.mSpriteBitmaps.get(index);
	}
	
	/**
	 * Stored in static fields, so every later reader sees the size from the most recent call.
	 */
	public void setScreenSize(int iScreenWidth, int iScreenHeight) {
		mScreenWidth = iScreenWidth;
		mScreenHeight = iScreenHeight;
		Log.i("resource", String.format("screen size %d * %d", mScreenWidth, mScreenHeight));
	}
	
	public int getScreenWidth() {
		return mScreenWidth;
	}
	
	public int getScreenHeight() {
		return mScreenHeight;
	}	
	
	public Bitmap getBkImage() {
		return mBackgroundImage;
	}		
	
	public float getScaleWidth(){
		return mScaleWidth;
	}
	
	public float getScaleHeight(){
		return mScaleHeight;
	}	
	public  Bitmap[] getSlotBitmaps(){
		return SlotBitmaps;
	}
	
	/**
	 * Each position method scales a fixed point from an 854x480 layout by the background's real
	 * size. With a 1280x620 background, (240,6) becomes about (359.7, 7.75). mBackgroundImage must
	 * already be set by setContext.
	 */
	public PointF getLevelPos(){
		float[] tmpPos = {240,6};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);
	}
	
	//Points for text resources on Background
	public PointF getEntryTxtPos(){
		float[] tmpPos = {5,80};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);
	}
	
	/**
	 * On a 1280x620 background, (175,458) lands at about (262.3, 591.6), near the bottom edge.
	 */
	public PointF getLinesTxtPos(){
		float[] tmpPos = {175,458};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}

	//Points for text resources on Background
	public PointF getLinesTitleTxtPos(){
		float[] tmpPos = {40,458};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}

	//Points for text resources on Background
	public PointF getBetTxtPos(){
		float[] tmpPos = {480,458};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getBetTitleTxtPos(){
		float[] tmpPos = {347,458};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getTotalBetTxtPos(){
		// The title at (352,90) and this value at (572,90) share one y, so they stay on the same
		// line whatever the screen.
		float[] tmpPos = {572,90};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getTotalBetTitleTxtPos(){
		float[] tmpPos = {352,90};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getFreeSpinsTitleTxtPos(){
		float[] tmpPos = {70,135};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getFreeSpinsTxtPos(){
		float[] tmpPos = {70,200};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getMultiTitleTxtPos(){
		float[] tmpPos = {780,135};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}

	//Points for text resources on Background
	public PointF getMultiTxtPos(){
		float[] tmpPos = {780,200};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getCreditsTitleTxtPos(){
		float[] tmpPos = {165,20};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getCreditsTxtPos(){
		float[] tmpPos = {230,55};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getPaidTxtPos(){
		float[] tmpPos = {744,55};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	

	//Points for text resources on Background
	public PointF getPaidTitleTxtPos(){
		float[] tmpPos = {684,20};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
	
	//Points for text resources on Background
	public PointF getLevelTitleTxtPos(){
		float[] tmpPos = {427,20};
		
		float x = tmpPos[0]/854*mBackgroundImage.getWidth();
		float y = tmpPos[1]/480*mBackgroundImage.getHeight();
		
		return new PointF (x,y);		
	}
		
	/**
	 * Returns a vertical offset proportional to the background height: a height of 620 gives about
	 * 87.1.
	 */
	public float getGameViewLeftTop(){
		return 0.14051522f*mBackgroundImage.getHeight();
		
	}
	
	/** Updates LevelProgress Data **/
    public static void  updateData(Activity activity) {
    	// Writes the in-memory first-run flag, credits, level and level progress back, but only
    	// when checkForTables finds a row; otherwise nothing is written. The UPDATE has no WHERE
    	// clause, so it sets these values on every row. SQLite matches column names without regard
    	// to case, so "firstrun" reaches the Firstrun column.
    	SQLiteDatabase hsdDB = activity.openOrCreateDatabase(HS_DB_NAME,Activity.MODE_PRIVATE, null);
    	
		 if (checkForTables(activity) == true) {
	    		Log.e(">>>>> SQLiteLog: "," Updating DATA");
	    		hsdDB.execSQL("UPDATE " + HS_TABLE_NAME + " SET  "
	    	        		+ "firstrun" 	+ "=" + MainApplication.vFirstrun 			  + ", "
	    	        		+ "Credits"	+ "=" + MainApplication.vcredits 			  + ", "
	    	        		+ "Level" 	+ "=" + MainApplication.vlevel 			      + ", "
	    	        		+ "LevelProgress" + "=" + MainApplication.vLevelProgress		  + ";");		     				
	    	 	}
		hsdDB.close();
	}
    
    /** Updates LevelProgression Data **/
    public static void  updateBonusData(Activity activity) {
    	// Uses the same gate and every-row UPDATE as updateData, but writes Bonuscredits in place
    	// of Level, so the stored level stays as it was.
    	SQLiteDatabase hsdDB = activity.openOrCreateDatabase(HS_DB_NAME,Activity.MODE_PRIVATE, null);
    	
		 if (checkForTables(activity) == true) {
	    		Log.e(">>>>> SQLiteLog: "," Updating bonuscredits - " + MainApplication.bonuscredits);
	    		hsdDB.execSQL("UPDATE " + HS_TABLE_NAME + " SET  "
	    	        		+ "firstrun" 	+ "=" + MainApplication.vFirstrun 			  + ", "
	    	        		+ "Bonuscredits"	+ "=" + MainApplication.bonuscredits 			  + ", "
	    	        		+ "Credits" 	+ "=" + MainApplication.vcredits 			      + ", "
	    	        		+ "LevelProgress" + "=" + MainApplication.vLevelProgress		  + ";");		     				
	    	 	}
		hsdDB.close();
	}     
    
	/** Get Data Function **/
    public static void getData(Activity activity) {

      // Create a local connection
    	SQLiteDatabase hsdDB = activity.openOrCreateDatabase(HS_DB_NAME,Activity.MODE_PRIVATE, null); 	
    	
	
	    // Schema of the progress table; the insert below fills all six columns in this order.
	    String CREATE_HSDDB_TABLE = "CREATE TABLE IF NOT EXISTS " + HS_TABLE_NAME + " ("
	    			+ "ID" 				+ " INTEGER, "
	    			+ "Firstrun"  + " INTEGER, "
	    			+ "Credits"  + " INTEGER, "
	    			+ "Bonuscredits"  + " INTEGER, "
	    			+ "Level"  + " INTEGER, "
	    			+ "LevelProgress"  + " INTEGER"
	    			+ ") ;";
	    
	    // Seed row: ID 1, Firstrun 1, Credits 0, Bonuscredits 5000, Level 1, LevelProgress 0.
	    String CREATE_HSDDB_TABLE_VALUE = "INSERT INTO " + HS_TABLE_NAME + " Values (1,1,0,5000, 1, 0);";
	   
		// checkForTables is false both when the table is missing and when it is empty. CREATE
		// TABLE IF NOT EXISTS handles both cases, doing nothing when the table exists, and the
		// insert then seeds the row.
		if (checkForTables(activity) == false) {
				    hsdDB.execSQL(CREATE_HSDDB_TABLE);
				    hsdDB.execSQL(CREATE_HSDDB_TABLE_VALUE);
				    Log.e(">>>>> SQLiteLog: ","Inserting new data!");
				    Log.e(">>>>> SQLiteLog:"," Tables Found: "+checkForTables(activity));
		    }
		if (checkForTables(activity) == true) {
		    Cursor c; 
	    	Log.e(">>>>> SQLiteLogr: ", "Getting Data -- " + checkForTables(activity));
	    	
	    	try {
	            // Reads only the row with ID 1, the one seeded above.
	            c = hsdDB.rawQuery("SELECT " + 
	                                     "ID" 						  + ", " + 
	                                     "Firstrun" 	  + ", " +
	                                     "Credits"      + ", " +
	                                     "Bonuscredits" + ", " +
	                                     "Level" 		  + ", " +
	                                     "LevelProgress" + " FROM " + 
	                                     HS_TABLE_NAME + " WHERE " + "ID" + "=1" + " LIMIT 1",  null );    		
	    		
	            if (c != null ) {
	                c.moveToFirst(); 

	                // Columns are looked up by name, so their order in the SELECT does not matter.
	                int rFirstrun		= c.getInt(c.getColumnIndex("Firstrun"));   
	                int rCredits  	    = c.getInt(c.getColumnIndex("Credits"));
	                int rBonuscredits   = c.getInt(c.getColumnIndex("Bonuscredits"));
	                int rlevel  		= c.getInt(c.getColumnIndex("Level"));
	                int rLevelProgress  = c.getInt(c.getColumnIndex("LevelProgress"));
	                
	                MainApplication.vFirstrun  = rFirstrun;	
	                Log.i("Firstrun: ",String.valueOf(rFirstrun));

	                MainApplication.vcredits  = rCredits;
	                Log.i("Credits: ", String.valueOf(rCredits));

	                MainApplication.bonuscredits  = rBonuscredits;
	                Log.i("Bonuscredits: ", String.valueOf(rBonuscredits));
	                
	                MainApplication.vlevel = rlevel;
	                Log.i("Level: ", String.valueOf(rlevel));

	                MainApplication.vLevelProgress  = rLevelProgress;
	                Log.i("LevelProgress: ", String.valueOf(rLevelProgress));

	            }	
	            
	    		c.close();

	        } catch (SQLiteException se ) {
	        	 Log.i(">>>>> SQLiteLog: ",  se.getMessage());   
	        } finally {
	        	hsdDB.close();
	        }
		}
    }  
    
    /**
     * Reports true only when the table exists and holds at least one row. A missing table makes
     * rawQuery throw SQLiteException, which is caught and logged, so the result stays false.
     */
    public static boolean checkForTables(Activity activity) {
        boolean tablesFound = false;
        
        SQLiteDatabase hsdDB = activity.openOrCreateDatabase(HS_DB_NAME,Activity.MODE_PRIVATE, null);
       
    	try {
			String CHECK_HSDDB_TABLE = "SELECT * FROM " + HS_TABLE_NAME + " LIMIT 1";
			Cursor c = hsdDB.rawQuery(CHECK_HSDDB_TABLE, null);
			if (c != null) {
			   if (c.getCount() == 0) {
				   tablesFound = false;	
			      } 			 
			   else if (c.getCount() > 0) {
				   tablesFound = true;	
			      }
				}
			c.close();
		} catch (SQLiteException se) {
			Log.i(">>>>> SQLiteLog: ", "Check for tables failed.");
		}	finally{
			if (hsdDB != null){
			hsdDB.close();
		} 
	}
    	return tablesFound;
	}
    
    /** Clean all Extra Lines in the Infinite Mode Index **/	
 	public boolean cleanTimeTables() {			
 	    boolean cleanTablesFound = false;
 	    
 	    SQLiteDatabase hsdDB = GameActivity.myActivity.openOrCreateDatabase(HS_DB_NAME, Activity.MODE_PRIVATE, null);		
 	    
 		try {				
 			String CHECK_HSDDB_TABLE = "DELETE FROM " + HS_TABLE_NAME + " WHERE id" 
 					+ " NOT IN ( SELECT id" + " FROM " + HS_TABLE_NAME + " WHERE " 
 							+ "Mode = 0" + " ORDER BY " 
 					+ "Score" + " DESC LIMIT 10 )" ;
 	    	Cursor c = hsdDB.rawQuery(CHECK_HSDDB_TABLE, null);
 			if (c != null) {
 			   if (c.getCount() == 0) {
 				  cleanTablesFound = false;	
 			      } 			 
 			   else if (c.getCount() > 0) {
 				  cleanTablesFound = true;
 			    }
 				}
 			c.close();
 		} catch (SQLiteException se) {
 		} finally {
 			if (hsdDB != null) {
 				hsdDB.close();
 			}
 		}
 			Log.i("Cleaned out old Infinite Scores: ", ""+cleanTablesFound);
 			return cleanTablesFound;
 	}    
}
