/*
 * Sets text attributes on the paint whenever this span is drawn. Color, background and size use -1
 * to mean "keep the paint's current value".
 */
package app.text.span;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class TextStyleSpan extends CharacterStyle {

    public int color;
    public int bgColor;
    public int textSize;
    public boolean bold;
    public boolean italic;
    public boolean strikeThrough;
    public boolean underline;

    public TextStyleSpan(int color, int bgColor, int textSize, boolean bold, boolean italic, boolean strikeThrough, boolean underline) {
        this.color = color;
        this.bgColor = bgColor;
        this.textSize = textSize;
        this.bold = bold;
        this.italic = italic;
        this.strikeThrough = strikeThrough;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        if (color != -1)
            tp.setColor(color);
        if (bgColor != -1)
            tp.bgColor = bgColor;
        // The boolean flags are always written, so false removes bold, strike-through or underline
        // set by earlier spans.
        tp.setFakeBoldText(bold);
        tp.setStrikeThruText(strikeThrough);
        // Paint sizes are in pixels.
        if (textSize != -1)
            tp.setTextSize(textSize);
        tp.setUnderlineText(underline);
        // Italic is faked with a skew of -0.25, which slants the text to the right, and 0 removes
        // any slant.
        tp.setTextSkewX(italic ? -0.25f : 0);
        tp.setTextAlign(Paint.Align.LEFT);
    }
}
