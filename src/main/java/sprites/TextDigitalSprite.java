/*
 * Draws a string in the application's digital typeface in two layered passes: a stroked outline in
 * one colour, then a thinner fill-and-stroke pass shaded with a vertical gradient between two
 * colours. The constructor installs mTextDrawing through setDrawFunc, so SpriteBasic.paint runs
 * it. The stored position is an anchor that getDrawPosition turns into the text's top-left corner
 * according to the two alignments. getSize measures text instead of a bitmap, and because
 * everything shares the sprite's one Paint, each pass first sets the style, stroke width and
 * shader it relies on.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;

import com.welnelia.slotmachinediner.MainApplication;

import other.ICanvasDrawing;
import other.ISprite;
import other.SizeF;

public class TextDigitalSprite extends SpriteBasic {
    public enum VerticalAlignment {
        AlignTop,
        AlignCenter,
        AliginBottom,
    }

    public enum HorizontalAlignment {
        AlignLeft,
        AlignCenter,
        AlginRight,
    }

    private float mTextSize;
    private float mOuterStroke = 5.0f;
    private float mInnerStroke = 3.0f;
    private String mTextContent;
    private int mOuterColor = Color.BLACK;
    private int mInnerColor1 = Color.WHITE;
    private int mInnerColor2 = Color.RED;
    private int mAlpha = 255;

    private HorizontalAlignment mHorzAlignmentType;
    private VerticalAlignment mVertAlignmentType;

    public TextDigitalSprite(String txt, int textSize, int outerColor, int innerColor1, int innerColor2, float outerStroke, float innerStroke, HorizontalAlignment halignment, VerticalAlignment valignment) {
        mTextContent = txt;
        mTextSize = textSize;
        mOuterStroke = outerStroke;
        mInnerStroke = innerStroke;
        mOuterColor = outerColor;
        mInnerColor1 = innerColor1;
        mInnerColor2 = innerColor2;
        mHorzAlignmentType = halignment;
        mVertAlignmentType = valignment;

        // mTextDrawing is already assigned here although it is declared below, because Java runs
        // field initializers before the constructor body.
        setDrawFunc(mTextDrawing);
    }

    private ICanvasDrawing mTextDrawing = new ICanvasDrawing() {
        @Override
        public boolean paint(Canvas canvas, ISprite sprite) {
            // A sprite of another type would throw ClassCastException here; SpriteBasic.paint
            // passes this sprite itself.
            TextDigitalSprite tsprite = (TextDigitalSprite) sprite;
            Paint paint = tsprite.getPaint();

            // mOuterColor here, and mHorzAlignmentType in getDrawPosition, are read from the
            // enclosing sprite rather than from tsprite; the two are the same object when
            // SpriteBasic.paint calls this function.
            paint.setColor(mOuterColor);
            paint.setAntiAlias(true);
            paint.setTextSize(tsprite.mTextSize);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setTypeface(MainApplication.digitalFont);

            //draw outer layer
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(tsprite.mOuterStroke);
            paint.setShader(null);
            Rect outerRect = new Rect();
            // Bounds are measured with the outline style and width already set, and the outer pass
            // is placed with zero offsets.
            paint.getTextBounds(tsprite.mTextContent, 0, tsprite.mTextContent.length(), outerRect);
            PointF ptOuter = getDrawPosition(tsprite.getPosition(), outerRect.height(), outerRect.width(), 0.0f, 0.0f, tsprite.mHorzAlignmentType, tsprite.mVertAlignmentType);
            // setColor resets the paint alpha to the colour's own, so the sprite alpha is applied
            // after it. The inner pass keeps it.
            paint.setAlpha(tsprite.getAlpha());
            // getTextBounds reports top relative to the baseline, normally negative, so
            // subtracting it puts the top of the glyphs at ptOuter.y. For example, top -18 at y 40
            // puts the baseline at 58.
            canvas.drawText(tsprite.mTextContent, ptOuter.x, ptOuter.y-outerRect.top, paint);

            //draw inner layer
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(tsprite.mInnerStroke);
            paint.setTypeface(MainApplication.digitalFont);

            Rect innerRect = new Rect();
            paint.getTextBounds(tsprite.mTextContent, 0, tsprite.mTextContent.length(), innerRect);

            // The differences between the outer and inner bounds are passed as dx and dy, so the
            // inner text is inset inside the outline's box. For example, widths 44 and 40 give dx
            // 4 and a 2-pixel inset.
            PointF ptInner = getDrawPosition(tsprite.getPosition(), innerRect.height(), innerRect.width(), outerRect.width()-innerRect.width(), outerRect.height()-innerRect.height(), tsprite.mHorzAlignmentType, tsprite.mVertAlignmentType);

            // The gradient runs from the top to the bottom of the inner text, from mInnerColor1 to
            // mInnerColor2, and is clamped beyond those edges. Both x values are 0, so the colour
            // changes only vertically.
            Shader shader1 = new LinearGradient(0.0f, ptInner.y, 0.0f, ptInner.y + innerRect.height(), tsprite.mInnerColor1, tsprite.mInnerColor2, Shader.TileMode.CLAMP);
            paint.setShader(shader1);
            // Clears any shadow layer on the shared paint, so the inner fill is drawn without one.
            paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            canvas.drawText(tsprite.mTextContent, ptInner.x, ptInner.y-innerRect.top, paint);

            // Returns isLiving, which this class overrides to return true.
            return tsprite.isLiving();
        }

        // Turns the anchor into the top-left corner of the text box. Horizontally, left alignment
        // adds half of dx, centre subtracts half the width, and right subtracts the width and half
        // of dx. With anchor x 100, width 40 and dx 0 these give 100, 80 and 60, so right-aligned
        // text ends at the anchor. The vertical cases follow the same pattern with height and dy.
        private PointF getDrawPosition(PointF pt, float txtHeight, float txtWidth, float dx, float dy, HorizontalAlignment horzalign, VerticalAlignment vertalign) {
            PointF ptText = new PointF(0.0f, 0.0f);
            if (horzalign == HorizontalAlignment.AlignLeft) {
                ptText.x = pt.x + dx/2.0f;
            } else {
                if (mHorzAlignmentType == HorizontalAlignment.AlignCenter) {
                    ptText.x = pt.x - txtWidth / 2.0f;
                } else {
                    ptText.x = pt.x - txtWidth - dx/2.0f;
                }
            }

            if (vertalign == VerticalAlignment.AlignTop) {
                ptText.y = pt.y + dy/2.0f;
            } else if (vertalign == VerticalAlignment.AlignCenter) {
                ptText.y = pt.y - txtHeight / 2.0f;
            }
            else {
                ptText.y = pt.y - txtHeight - dy/2.0f;
            }

            return ptText;
        }

        @Override
        public String getName() {
            return "TextDrawing";
        }
    };

    public boolean isLiving()
    {
        return true;
    }

    public void makedead()
    {

    }

    public float getTextSize() {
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

    public String getTextContent() { return mTextContent; }

    public void setInnerColor1(int clr) {
        mInnerColor1 = clr;
    }

    public void setInnerColor2(int clr) { mInnerColor2 = clr; }

    public void setOuterColor(int clr) {
        mOuterColor = clr;
    }


    public int getInnerColor1() {
        return mInnerColor1;
    }

    public int getInnerColor2() {return mInnerColor2;}

    public int getOuterColor() {
        return mOuterColor;
    }

    public int getAlpha() { return mAlpha;}

    /**
     * Clamped to 0..255, so 300 becomes 255 and -5 becomes 0.
     */
    public void setAlpha(int alpha) { mAlpha = Math.max(0, Math.min(255, alpha));}

    /**
     * Measures with the outer pass's typeface, size and outline stroke and clears the shader,
     * which changes the shared Paint's state. The height spans from the font's top to its descent,
     * rounded up, so it covers the full line rather than only the current glyphs.
     */
    public SizeF getSize() {
        SizeF size = new SizeF();

        Paint paint = getPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(mTextSize);
        paint.setTypeface(MainApplication.digitalFont);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mOuterStroke);
        paint.setShader(null);

        Paint.FontMetrics fm = paint.getFontMetrics();
        size.Height = (float) Math.ceil(fm.descent - fm.top);
        size.Width = paint.measureText(mTextContent);

        return size;
    }

}
