package ru.ralvadex.libcontentfragment.HTMLSub;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Character style that applies text color, background color, text size and font effects.
 * A color or size of {@link #NONE} leaves the paint's current value unchanged.
 */
public class AppearanceSpan extends CharacterStyle {

    /**
     * Sentinel compared by plain equality, so an opaque white color (0xFFFFFFFF, which is -1 as an
     * int) cannot be applied and is treated as "unchanged".
     */
    static public final int NONE = -1;

    int color;
    int backgroundColor;
    int textSize;
    boolean fakeBold, skewed, strikeThru, underline;

    public AppearanceSpan(int color, int backgroundColor, int textSize, boolean fakeBold, boolean skewed, boolean strikeThru, boolean underline){
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.textSize = textSize;
        this.fakeBold = fakeBold;
        this.skewed = skewed;
        this.strikeThru = strikeThru;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if(color != NONE)
            ds.setColor(color);

        if(backgroundColor != NONE)
            ds.bgColor = backgroundColor;

        // Bold, strike-through, underline, skew and alignment are always written, so this span
        // overrides those flags from any outer span.
        ds.setFakeBoldText(fakeBold);
        ds.setStrikeThruText(strikeThru);
        if(textSize != NONE)
            ds.setTextSize(textSize);
        ds.setUnderlineText(underline);
        // Negative skew slants glyphs rightward like italic; zero clears any slant set earlier.
        ds.setTextSkewX(skewed ? -0.25f : 0);
        ds.setTextAlign(Paint.Align.LEFT);
    }
}
