/*
 * Accessibility helper that exposes a Material Chip as up to two virtual views and routes
 * hit-tests, clicks and node population between them. Every query reads the chip's current state,
 * so changes to the chip show up the next time the framework asks.
 */
package ui.chips;

import accessibility.NodeAction;
import accessibility.NodeInfoCompat;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touchhelper.TouchHelperBase;

// Virtual view 0 is the chip itself, virtual view 1 its close icon.
public final class ChipAccessibilityHelper extends TouchHelperBase {
    public final Chip chip;

    /**
     * chip is the one whose state is read; chip2 is passed to the base class.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        Rect rect = Chip.g0;
        Chip chip = this.chip;
        // A point maps to 1 only when chip.d() is true and it lies inside the rectangle from
        // Chip.a(chip); any other point maps to 0.
        return chip.d() && Chip.a(chip).contains(x, y) ? 1 : 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // View 0 is listed every time; view 1 is added only when chip.d() holds, the drawable
        // exists with its close icon visible, and chip.N is set.
        arrayList.add(0);
        Rect rect = Chip.g0;
        Chip chip = this.chip;
        if (chip.d()) {
            ChipShapeDrawable drawable = chip.K;
            boolean closeIconVisible = false;
            if (drawable != null && drawable.closeIconVisible) {
                closeIconVisible = true;
            }
            if (!closeIconVisible || chip.N == null) {
                return;
            }
            arrayList.add(1);
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        boolean handled = false;
        // Only action 16, AccessibilityNodeInfo.ACTION_CLICK, is handled; any other action returns
        // false.
        if (action == 16) {
            Chip chip = this.chip;
            if (virtualViewId != 0) {
                if (virtualViewId != 1) {
                    return false;
                }
                // Plays the click sound (0 is SoundEffectConstants.CLICK) even with no listener
                // set, in which case the result stays false.
                chip.playSoundEffect(0);
                View.OnClickListener onClickListener = chip.N;
                if (onClickListener != null) {
                    onClickListener.onClick(chip);
                    handled = true;
                }
                if (chip.c0) {
                    // Event type 1 is TYPE_VIEW_CLICKED, sent for virtual view 1.
                    chip.b0.sendEventForVirtualView(1, 1);
                }
            } else {
                // View 0 returns whatever performClick reports.
                return chip.performClick();
            }
        }
        return handled;
    }

    @Override
    public final void onInitializeNodeInfo(NodeInfoCompat node) {
        Chip chip = this.chip;
        // Checkable comes from chip.e(), clickable from the view itself.
        boolean checkable = chip.e();
        AccessibilityNodeInfo info = node.info;
        info.setCheckable(checkable);
        info.setClickable(chip.isClickable());
        node.setClassName(chip.getAccessibilityClassName());
        node.setText(chip.getText());
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat node) {
        AccessibilityNodeInfo info = node.info;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                info.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                CharSequence label = "";
                if (!TextUtils.isEmpty(text)) {
                    label = text;
                }
                // With no close-icon description, a string resource is formatted with the chip
                // text, or with an empty string when the text is empty, and then trimmed.
                info.setContentDescription(chip.getContext().getString(2132017454, label).trim());
            }
            info.setBoundsInParent(Chip.b(chip));
            node.addAction(NodeAction.ACTION_CLICK);
            info.setEnabled(chip.isEnabled());
        } else {
            // Any id other than 1 gets an empty description and the bounds in Chip.g0.
            info.setContentDescription("");
            info.setBoundsInParent(Chip.g0);
        }
    }

    @Override
    public final void onVirtualViewCheckedChanged(int virtualViewId, boolean checked) {
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            // Only view 1 changes chip.T; refreshDrawableState makes the drawable state reflect
            // it.
            chip.T = checked;
            chip.refreshDrawableState();
        }
    }
}
