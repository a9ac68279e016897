/*
 * Font-loading callback shared by two kinds of target. Kind 0 holds a Chip whose text is reapplied
 * once a typeface arrives; any other kind holds a TextDrawableHelper whose text size is marked
 * dirty and whose delegate, if still present, is told of the change.
 */
package ui.chips;

import drawablehelpers.TextDrawableDelegate;
import drawablehelpers.TextDrawableHelper;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import support.FontCallback;

public final class FontCallbackDispatcher extends FontCallback {
    public final int kind;
    public final Object target;

    public FontCallbackDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        switch (this.kind) {
            case 0:
                // A failed load leaves a chip unchanged.
                break;
            default:
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.textSizeDirty = true;
                // If the delegate is gone, only the dirty flag is set.
                TextDrawableDelegate delegate = (TextDrawableDelegate) helper.delegateRef.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Chip chip = (Chip) obj;
                ChipShapeDrawable drawable = chip.K;
                // chip.K must be non-null here; the text comes from the drawable when it draws
                // text, otherwise the chip's own, and layout and redraw follow so it is measured
                // with the new typeface.
                chip.setText(drawable.shouldDrawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // Fonts resolved synchronously are skipped; only asynchronous results mark the
                // size dirty and notify the delegate.
                if (!fontResolvedSynchronously) {
                    TextDrawableHelper helper = (TextDrawableHelper) obj;
                    helper.textSizeDirty = true;
                    TextDrawableDelegate delegate = (TextDrawableDelegate) helper.delegateRef.get();
                    if (delegate != null) {
                        delegate.onTextSizeChange();
                        break;
                    }
                    break;
                }
                break;
        }
    }
}
