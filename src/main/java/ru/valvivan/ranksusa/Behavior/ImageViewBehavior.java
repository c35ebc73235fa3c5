/*
 * CoordinatorLayout behavior that slides its child down by its own height when a nested vertical
 * scroll consumes positive distance. It slides the child back to its place when the distance is
 * negative. Each slide animates over 200 ms and shows a short toast. onLayoutChild records the
 * height used as the offset, so the child is laid out before any slide.
 */
package ru.valvivan.ranksusa.Behavior;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

public class ImageViewBehavior extends CoordinatorLayout.Behavior<View> {
    private int height;
    Context context;

    public ImageViewBehavior() {
    }

    public ImageViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void slideUp(View child) {
        child.clearAnimation();
        child.animate().translationY(0).setDuration(200L);
        Toast.makeText(context, "slideUp ", Toast.LENGTH_SHORT).show();
    }

    private void slideDown(View child) {
        child.clearAnimation();
        Toast.makeText(context, "slideDown ", Toast.LENGTH_SHORT).show();
        child.animate().translationY(height).setDuration(200L);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A zero dyConsumed leaves the child where it is.
        if (dyConsumed > 0)
            slideDown(child);
        else if (dyConsumed < 0)
            slideUp(child);
    }


    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // store the height of the widget
        height = child.getHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // The behavior takes part only when the scroll axes are exactly vertical, so
        // onNestedScroll is reached only for vertical scrolls.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }


}
