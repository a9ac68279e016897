/*
 * Decides whether a touch on the dialog's decor view lands outside the inset content area and, if
 * so, hands a copy of the event to the dialog. Touches inside return false, so normal view
 * handling continues; only outside touches reach Dialog.onTouchEvent.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        View contentView = v.findViewById(16908290);
        // The content bounds are shifted by the left and top insets; right and bottom follow from
        // the width and height, so those insets are not stored.
        int left = contentView.getLeft() + insetLeft;
        int right = contentView.getWidth() + left;
        int top = contentView.getTop() + insetTop;
        int bottom = contentView.getHeight() + top;

        RectF contentRect = new RectF(left, top, right, bottom);

        boolean isOutside = !contentRect.contains(event.getX(), event.getY());

        if (!isOutside) {
            return false;
        }

        // The copy is edited, so the original event is left as it was.
        MotionEvent outsideEvent = MotionEvent.obtain(event);

        // A lifted finger becomes ACTION_OUTSIDE; below API 28 the next block overrides it with
        // ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // A slop of 16 places the copy at (-17, -17).
        if (Build.VERSION.SDK_INT < 28) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // Use negative values to ensure the touch is outside window bounds
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();
        // The dialog's own touch handling decides whether the outside touch is consumed.
        return dialog.onTouchEvent(outsideEvent);
    }
}
