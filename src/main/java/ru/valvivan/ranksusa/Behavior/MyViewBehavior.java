/*
 * CoordinatorLayout behavior that sizes a FrameLayout child to the space below an app bar. It
 * declares a dependency on any AppBarLayout sibling, so CoordinatorLayout calls
 * onDependentViewChanged whenever that bar moves or resizes. The child's height is then set to the
 * parent's height minus the bar's visible bottom edge. It also accepts vertical nested scrolls and
 * shows a toast with the parent's height on each one.
 */
package ru.valvivan.ranksusa.Behavior;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

public class MyViewBehavior extends CoordinatorLayout.Behavior<View> {
    Context context;

    public MyViewBehavior() {
    }

    public MyViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // The toast reports the coordinator's height, not the app bar's.
        Toast.makeText(context, "currentAppBarHeight " + coordinatorLayout.getHeight(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Returning true for any AppBarLayout is what makes onDependentViewChanged fire as the bar
        // changes.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // A child that is not a FrameLayout keeps its layout params unchanged.
        if (child instanceof FrameLayout && dependency instanceof AppBarLayout) {
            AppBarLayout appBarLayout = (AppBarLayout) dependency;
            // getY turns negative as the bar scrolls off. For example, a 168-pixel bar at Y of -56
            // leaves a visible bottom edge of 112.
            int currentAppBarHeight = (int) (appBarLayout.getHeight() + appBarLayout.getY());

            // The child fills the space of the parent below the visible part of the app bar
            int heightReq = (parent.getHeight() != 0 ? parent.getHeight() : 0);

            // With a 1920-pixel parent and that 112-pixel edge, the child gets a height of 1808.
            heightReq = heightReq - currentAppBarHeight;

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            layoutParams.height = heightReq;
            child.setLayoutParams(layoutParams);
            // New layout params and a layout request are needed for the changed height to take
            // effect.
            child.requestLayout();
        }
        return false;
    }
}
