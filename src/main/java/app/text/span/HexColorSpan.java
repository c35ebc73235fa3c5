package app.text.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Sets the text color from a hex string given without the leading '#'.
 */
public class HexColorSpan extends CharacterStyle {

    public int color = 0;

    public HexColorSpan(String color) {
        // If the string is rejected, color stays 0, which updateDrawState leaves unapplied so the
        // text keeps its own color.
        try {
            this.color = Color.parseColor("#" + color);
        } catch (Exception e) {}
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        if (color != 0) tp.setColor(color);
    }
}
