/*
 * Draws one line of text as a sprite in two passes on the paint from getPaint: a stroke-only
 * outline in the outer colour, then a filled pass shaded by a vertical gradient between the two
 * inner colours. The constructor registers the inner drawing object through setDrawFunc. Its paint
 * method measures the text for each pass and asks getDrawPosition for the top-left of that box. It
 * uses half the size difference between the two boxes to centre the fill inside the outline.
 * getSize measures with the outline-pass settings.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;

import com.welnelia.slotmachinediner.MainApplication;

import other.ICanvasDrawing;
import other.ISprite;
import other.SizeF;

public class TextSprite extends SpriteBasic {	
	public enum VerticalAlignment{
	    AlignTop,
        AlignCenter,
        AliginBottom
	};
	public enum HorizontalAlignment{
        AlignLeft,
        AlignCenter,
        AlginRight
    };
	
	private float mTextSize;
	/**
	 * These defaults are all overwritten by the constructor; only mAlpha keeps its start value.
	 */
	private float mOuterStroke = 5.0f;
	private float mInnerStroke = 3.0f;
	private String mTextContent;
	private int mOuterColor = Color.BLACK;
	private int mInnerColor1 = Color.parseColor("#ffcf61"), mInnerColor2 = Color.RED ;
	private int mAlpha = 255;
	
	private HorizontalAlignment mHorzAlignmentType;
	private VerticalAlignment mVertAlignmentType;

	
	
	public TextSprite(String txt, int textSize, int outerColor, int innerColor1, int innerColor2,
			float outerStroke, float innerStroke, 
			HorizontalAlignment halignment, VerticalAlignment valignment
			)
	{	
		mTextContent = txt;
		mTextSize = textSize;
		
		mOuterStroke = outerStroke;
		mInnerStroke = innerStroke;
		
		mOuterColor = outerColor;
		mInnerColor1 = innerColor1;
		mInnerColor2 = innerColor2;
		
		mHorzAlignmentType = halignment;
		mVertAlignmentType = valignment;
		// mTextDrawing is a field initialiser, so it is already set when this line runs.
		setDrawFunc(mTextDrawing);
	}
	
	@Override
	public boolean isLiving() {
		return true;
	}
	
	public float getTextSize()
	{
		return mTextSize;
	}
	public void setTextSize(float textsize)
	{
		mTextSize = textsize;
	}
	public float getOuterStroke()
	{
		return mOuterStroke;
	}
	public float getInnerStroke()
	{
		return mInnerStroke;
	}
	public void setOuterStroke(float outerStroke)
	{
		mOuterStroke = outerStroke;
	}
	public void setInnerStroke(float innerStroke)
	{
		mInnerStroke = innerStroke;
	}
	public void setTextContent(String text)
	{
		mTextContent = text;
	}
	public String getTextContent()
	{
		return mTextContent;
	}
	public void setInnerColor1(int clr)
	{
		mInnerColor1 = clr;
	}
	public void setInnerColor2(int clr)
	{
		mInnerColor2 = clr;
	}
	public void setOuterColor(int clr)
	{
		mOuterColor = clr;
	}
	public int getInnerColor1()
	{
		return mInnerColor1;
	}
	public int getInnerColor2()
	{
		return mInnerColor2;
	}
	public int getOuterColor()
	{
		return mOuterColor;
	}
	public int getAlpha()
	{
		return mAlpha;
	}
	public void setAlpha(int alpha)
	{
		// Clamped to 0..255, e.g. 300 becomes 255 and -5 becomes 0.
		mAlpha = Math.max(0, Math.min(255, alpha));
	}
	
	
	private ICanvasDrawing mTextDrawing = new ICanvasDrawing()
	{
		@Override
		public boolean paint(Canvas canvas, ISprite sprite) {
			// The cast throws ClassCastException for a sprite of another class.
			TextSprite tsprite = (TextSprite)sprite;
			Paint paint =  tsprite.getPaint();
			paint.setColor(mOuterColor);
			paint.setAntiAlias(true);
            paint.setTextSize(tsprite.mTextSize);
            paint.setStyle(Style.FILL_AND_STROKE);
            paint.setTypeface(MainApplication.xtFont);
            //draw the text
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(tsprite.mOuterStroke);
            paint.setShader(null);
            Rect outerRect = new Rect();
			// mTextContent must be non-null; the bounds top is negative, measured up from the
			// baseline.
			paint.getTextBounds(tsprite.mTextContent, 0, tsprite.mTextContent.length(), outerRect);
			PointF ptOuter = getDrawPosition(tsprite.getPosition(), outerRect.height(), 
					outerRect.width(), 0, 0,
					tsprite.mHorzAlignmentType, 
					tsprite.mVertAlignmentType);			
			// setColor resets the paint alpha to the colour's own, so the sprite alpha is applied
			// after it. The fill pass keeps it.
			paint.setAlpha(tsprite.getAlpha());
            // Subtracting the negative top puts the top of the text bounds at ptOuter.y: ptOuter.y
            // 40 with top -16 gives a baseline of 56.
            canvas.drawText(tsprite.mTextContent, ptOuter.x, ptOuter.y-outerRect.top, paint);
            
            paint.setAntiAlias(true);
            paint.setStyle(Style.FILL_AND_STROKE);
            paint.setStrokeWidth(tsprite.mInnerStroke);
            paint.setTypeface(MainApplication.xtFont);
            Rect innerRect = new Rect();
			paint.getTextBounds(tsprite.mTextContent, 0, tsprite.mTextContent.length(), innerRect);
			// dx and dy are the outer-minus-inner size differences. For edge alignments the fill
			// box moves by half of each, so it sits centred inside the outline box.
			PointF ptInner = getDrawPosition(tsprite.getPosition(), innerRect.height(), innerRect.width(), 
					outerRect.width()-innerRect.width(), 
					outerRect.height()-innerRect.height(),
					tsprite.mHorzAlignmentType, 
					tsprite.mVertAlignmentType);
			// Equal x endpoints make the gradient vertical: mInnerColor1 at the fill box top and
			// mInnerColor2 at its bottom, with CLAMP holding the end colours beyond.
			Shader shader1 = new LinearGradient(
				        0, ptInner.y,                         //Ax,Ay,
				        0, ptInner.y+innerRect.height(),    //Bx,By
				        tsprite.mInnerColor1,
				        tsprite.mInnerColor2,
				        Shader.TileMode.CLAMP);
			paint.setShader(shader1);
			//no shadow
			paint.setShadowLayer(0, 0, 0, 0);
            canvas.drawText(tsprite.mTextContent, ptInner.x, ptInner.y-innerRect.top, paint);
            return tsprite.isLiving();
		}
		
		// Gives the top-left of a box placed against pt; centring ignores dx and dy. Example: pt
		// (100,50) and box 80x20 give (60,40) for centre/centre, and top alignment with dy 4 gives
		// y 52.
		private PointF getDrawPosition(PointF pt, float txtHeight, float txtWidth, 
				float dx, float dy, 
				HorizontalAlignment horzalign, VerticalAlignment vertalign
			)
		{
			PointF ptText = new PointF(0, 0);
			//get position of text
			if(horzalign==HorizontalAlignment.AlignLeft)
			{
				//left
				ptText.x = pt.x+dx/2;
			}
			else if(mHorzAlignmentType==HorizontalAlignment.AlignCenter)
			{
				//center
				ptText.x = pt.x - txtWidth / 2;	
			}
			else
			{
				//right
				ptText.x = pt.x - txtWidth-dx/2;
			}		
			
			if(vertalign==VerticalAlignment.AlignTop)
			{
				//top
				ptText.y = pt.y+dy/2;
			}
			else if(vertalign==VerticalAlignment.AlignCenter)
			{
				//center
				ptText.y = pt.y - txtHeight / 2;
			}
			else
			{
				//bottom
				ptText.y = pt.y - txtHeight-dy/2;
			}
			
			return ptText;
		}
		
		@Override
		public String getName() {
			return "TextDrawing";
		}
		
	};

	@Override
	public void makedead() {
	}
	
	@Override
	public SizeF getSize()
	{
		SizeF size = new SizeF();
		Paint paint = getPaint();
		paint.setAntiAlias(true);
        paint.setTextSize(mTextSize);
        paint.setTypeface(MainApplication.xtFont);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(mOuterStroke);
        paint.setShader(null);
        FontMetrics fm = paint.getFontMetrics();
        // Height is the font's full extent (descent minus the negative top, rounded up), not this
        // string's glyph bounds. Width is the measureText advance, so both can differ from the
        // boxes used when drawing.
        size.Height = (float) Math.ceil(fm.descent - fm.top);
        size.Width = paint.measureText(mTextContent);
		return size;
	}
}
