package app.billing;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings its target position to the centre of the list.
 */
public class CenterScroller extends LinearSmoothScroller {

    public CenterScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // snapPreference is ignored; result is box centre minus view centre, e.g. box 0–1000, view
        // 100–300: 500 − 200 = 300.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
