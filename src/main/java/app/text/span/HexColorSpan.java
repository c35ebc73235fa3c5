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
        // If the string is rejected, color stays 0, which draws the text fully transparent.
        try {
            this.color = Color.parseColor("#" + color);
        } catch (Exception e) {}
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(color);
    }
}
