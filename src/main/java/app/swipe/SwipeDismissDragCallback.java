/*
 * Drag-helper callback for a swipe-to-dismiss behavior. It records where a drag started, keeps the
 * view on its own row and within one view width of that start, and fades the view as it moves. On
 * release it either slides the view out by one width or back to the start. onViewCaptured must run
 * before the other callbacks because it sets initialX, which the clamp, fade and release math all
 * measure from. The allowed direction comes from the behavior's d_3 field and is mirrored for
 * right-to-left layouts, and a w0_2 runnable carrying the dismiss outcome is posted when settling
 * starts.
 */
package app.swipe;

import app.ui.BaseDecoder;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.w0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import views.ViewAnimationHelper;
import views.ViewLayoutHelper;
import views.ViewPropertyStore;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends BaseDecoder {
    /**
     * Pointer that owns the current drag, or -1 when none does; while it is -1, tryCaptureView
     * accepts any pointer.
     */
    public int activePointerId;
    /**
     * Left edge of the view when it was captured; every offset in this class is measured from it.
     */
    public int initialX;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        WeakHashMap viewStore = ViewPropertyStore.viewProperties;
        boolean isRtl = ViewLayoutHelper.getLayoutDirection(child) == 1;
        int minLeft, maxRight;

        // Example, left-to-right layout, start-to-end swipe, initialX 0, width 300: left is held
        // in 0..300, so the view can only move right.
        if (behavior.d_3 == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                minLeft = initialX - child.getWidth();
                maxRight = initialX;
            } else {
                minLeft = initialX;
                maxRight = initialX + child.getWidth();
            }
        } else if (behavior.d_3 == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (isRtl) {
                minLeft = initialX;
                maxRight = initialX + child.getWidth();
            } else {
                minLeft = initialX - child.getWidth();
                maxRight = initialX;
            }
        } else {
            // Any other direction value allows a full width either way from the start.
            minLeft = initialX - child.getWidth();
            maxRight = initialX + child.getWidth();
        }

        // Clamps left into [minLeft, maxRight]; e.g. left -50 with range 0..300 gives 0.
        return Math.min(Math.max(minLeft, left), maxRight);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // A nonzero range lets the drag helper accept horizontal drags of this view.
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        initialX = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // c is true only while the parent is asked to stop intercepting touches, and it is
            // reset right after.
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int dx) {
        // Fade thresholds are fractions f and g of the view width; e.g. width 200, f 0.1 and g 0.6
        // give 20 and 120 pixels.
        float startAlphaSwipeDistance = child.getWidth() * behavior.f;
        float endAlphaSwipeDistance = child.getWidth() * behavior.g;
        float distance = Math.abs(left - initialX);

        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0f);
        } else {
            // Linear fade between the two thresholds: with 20 and 120, a distance of 70 gives
            // fraction 0.5 and alpha 0.5; the clamp keeps alpha in 0..1.
            float fraction = (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance);
            float alpha = Math.min(Math.max(0f, 1f - fraction), 1f);
            child.setAlpha(alpha);
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        // Releasing frees the drag so any pointer can capture the view next.
        activePointerId = -1;
        int childWidth = child.getWidth();
        int targetX;
        boolean dismiss = false;

        // With any horizontal velocity only its sign decides, and distance is not checked: the
        // view dismisses if the velocity points in an allowed direction (mirrored for
        // right-to-left), and always for the any-direction setting.
        if (xvel != 0f) {
            WeakHashMap viewStore = ViewPropertyStore.viewProperties;
            boolean isRtl = ViewLayoutHelper.getLayoutDirection(child) == 1;
            boolean isExiting = behavior.d_3 == SwipeDismissBehavior.SWIPE_DIRECTION_ANY ||
                    (behavior.d_3 == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END ?
                            (isRtl ? xvel < 0f : xvel > 0f) :
                            (behavior.d_3 == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START ?
                                    (isRtl ? xvel > 0f : xvel < 0f) : false));

            dismiss = isExiting;
        } else {
            // Without velocity, distance decides: e.g. width 300 and e 0.5 need a shift of at
            // least 150 pixels either way; if e is 0, every release dismisses.
            int distanceFromOriginal = child.getLeft() - initialX;
            int minDistance = Math.round(child.getWidth() * behavior.e);
            dismiss = Math.abs(distanceFromOriginal) >= minDistance;
        }

        if (dismiss) {
            // Negative velocity always exits to the left; otherwise the side the view is on picks
            // the exit, e.g. initialX 0, left 40 and width 300 give targetX 300.
            boolean toRight = xvel < 0f ? false : child.getLeft() >= initialX;
            targetX = toRight ? (initialX + childWidth) : (initialX - childWidth);

        } else {
            targetX = initialX;
        }

        // settleCapturedViewAt returns true while motion remains, and only then is the runnable
        // posted to keep settling; when it returns false, nothing is posted.
        if (behavior.a.settleCapturedViewAt(targetX, child.getTop())) {
            w0_2 settleRunnable = new w0_2(this.behavior, child, dismiss);
            WeakHashMap viewStore = ViewPropertyStore.viewProperties;
            ViewAnimationHelper.postOnAnimation(child, settleRunnable);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A second pointer cannot take over a view that is already being dragged, and the
        // behavior's v check must also accept the child.
        boolean captured = activePointerId == -1 || activePointerId == pointerId;
        return captured && behavior.v(child);
    }
}
