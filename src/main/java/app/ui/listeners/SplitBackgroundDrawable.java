/*
 * Paints an ActionBarContainer's background by delegating to drawables the container holds: with M
 * set only L is drawn, otherwise J is drawn and K is painted over it when N is also set. The
 * outline follows the same choice but never uses K.
 */
package app.ui.listeners;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class SplitBackgroundDrawable extends Drawable {

    public final ActionBarContainer container;

    public SplitBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.M) {
            Drawable drawable = actionBarContainer.L;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable2 = actionBarContainer.J;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        Drawable drawable3 = actionBarContainer.K;
        if (drawable3 != null && actionBarContainer.N) {
            drawable3.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.M) {
            // When the chosen drawable is null the outline is left untouched.
            if (actionBarContainer.L == null) {
                return;
            }
            actionBarContainer.L.getOutline(outline);
            return;
        }
        Drawable drawable = actionBarContainer.J;
        if (drawable == null) {
            return;
        }
        drawable.getOutline(outline);
    }

    /**
     * Alpha and color filter requests are ignored, so the delegated drawables keep the alpha and
     * filter they already have.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
