/*
 * Outline provider that takes a chip's view outline from its ChipShapeDrawable.
 */
package ui.chips;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipShapeDrawable drawable = this.chip.K;
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // With no drawable the outline is made fully transparent, so the view casts no visible
            // shadow.
            outline.setAlpha(0.0f);
        }
    }
}
