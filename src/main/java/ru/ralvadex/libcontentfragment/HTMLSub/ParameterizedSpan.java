package ru.ralvadex.libcontentfragment.HTMLSub;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Implementation {@link android.text.style.CharacterStyle} for in-line code <code>HTML</code>
 * Text is colored with the hex color passed to the class constructor; an invalid color leaves the
 * text its own color.
 */

public class ParameterizedSpan extends CharacterStyle{

    int color = 0;

    public ParameterizedSpan(String color){
        try {
            // The hash is prepended here, so callers pass bare hex digits such as "ff0000"; a
            // parse failure keeps color 0, which updateDrawState leaves unapplied.
            this.color = Color.parseColor("#" + color);
        }
        catch (Exception ignore) {  }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        if (color != 0) tp.setColor(color);
    }
}
