/*
 * CoordinatorLayout behavior that resizes a ViewGroup child so it ends where a visible Snackbar
 * begins. layoutDependsOn marks Snackbar layouts as dependencies and, when isShackBar is false,
 * resets the child to full height. onDependentViewChanged sets the child's height to the vertical
 * gap between the child's top and the snackbar's top, measured in window coordinates.
 */
package com.lorlelio.driver3.view.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarEffectBehavior extends CoordinatorLayout.Behavior<ViewGroup> {

    boolean isShackBar;

    public SnackbarEffectBehavior(boolean isShackBar) {
        this.isShackBar = isShackBar;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewGroup child, View dependency) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // layoutDependsOn is called for each sibling, so with false the height is reset to
        // MATCH_PARENT on every check; with true the current height is kept.
        if (!isShackBar) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        child.setLayoutParams(params);
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewGroup child, View dependency) {
        if (!(dependency instanceof Snackbar.SnackbarLayout)) {
            return super.onDependentViewChanged(parent, child, dependency);
        }
        // Shrink the child so that it ends where the snackbar begins
        int[] vl = new int[2];
        int[] cl = new int[2];
        dependency.getLocationInWindow(vl);
        child.getLocationInWindow(cl);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // For example, child top at 100 and snackbar top at 1700 give a height of 1600.
        params.height = vl[1] - cl[1];
        child.setLayoutParams(params);
        return false;
    }
}
