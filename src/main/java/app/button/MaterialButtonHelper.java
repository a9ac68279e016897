/*
 * Builds and maintains a MaterialButton's background as a ripple. The ripple's content is an inset
 * pair of shape drawables, a stroke-only surface layer under the tinted main layer, and its mask
 * is a third shape drawable. updateBackground rebuilds the whole stack from the stored fields and
 * installs it. getDrawableLayer and getMaskDrawable reach back into it by layer index, so both
 * return null until updateBackground has run. updateShapeAppearance and updateStroke change the
 * existing layers in place, while updateInsets rebuilds them.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.gms.internal.ads.zv;
import com.google.android.material.button.MaterialButton;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.Shapeable;

import viewcompat.ViewPaddingHelper;
import viewcompat.ViewPropertyStore;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearanceModel;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * This is the ripple's mask layer, and it is replaced on every rebuild.
     */
    public MaterialShapeDrawable shapeDrawable;
    public RippleDrawable rippleDrawable;
    public int insetLeft;
    public int insetRight;
    /**
     * When true, the surface layer strokes in a theme colour; otherwise its stroke is transparent.
     */
    public boolean hasStroke = false;
    /**
     * While set, updateInsets adjusts padding without rebuilding the background.
     */
    public boolean isUpdating = false;
    public boolean isElevated = false;
    public boolean isChecked = true;
    /**
     * This alpha is reapplied to the main layer after each rebuild.
     */
    public int tintAlpha;
    public boolean isCheckable;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final Shapeable getMaskDrawable() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // The RippleDrawable constructor puts the content at index 0 and the mask at index 1;
        // index 2 is used only when a third layer exists.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return (Shapeable) (this.rippleDrawable.getNumberOfLayers() > 2 ? this.rippleDrawable.getDrawable(2) : this.rippleDrawable.getDrawable(1));
        }
        return null;
    }

    // true returns the surface stroke layer, false the main background layer
    public final MaterialShapeDrawable getDrawableLayer(boolean surface) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            // Unwraps layer 0 (InsetDrawable, then LayerDrawable) and takes index 0 for the
            // surface or 1 for the main layer, matching the order built in updateBackground. The
            // casts throw if a background with a different structure is installed.
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    public final void updateShapeAppearance(ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
        // Each layer is looked up and skipped when missing, so calling this before the first
        // rebuild only stores the model.
        if (getDrawableLayer(false) != null) {
            getDrawableLayer(false).setShapeAppearanceModel(model);
        }
        if (getDrawableLayer(true) != null) {
            getDrawableLayer(true).setShapeAppearanceModel(model);
        }
        if (getMaskDrawable() != null) {
            getMaskDrawable().setShapeAppearanceModel(model);
        }
    }

    public final void updateInsets(int top, int bottom) {
        WeakHashMap viewMap = ViewPropertyStore.viewMap;
        MaterialButton materialButton = this.button;
        int paddingStart = ViewPaddingHelper.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = ViewPaddingHelper.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        // The old insets are captured before being overwritten so the padding change can be
        // computed below.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetTop = top;
        this.insetBottom = bottom;
        if (!this.isUpdating) {
            updateBackground();
        }
        // Padding shifts by the change in inset so the content keeps its place inside the
        // background. Example: top padding 10, old inset 6, new inset 8 gives a top padding of 10
        // + 8 - 6 = 12.
        ViewPaddingHelper.setPaddingRelative(materialButton, paddingStart, (paddingTop + top) - oldInsetTop, paddingEnd, (paddingBottom + bottom) - oldInsetBottom);
    }

    public final void updateBackground() {
        // The main layer is filled with backgroundTint and stroked with strokeWidth and
        // strokeColor.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        MaterialButton materialButton = this.button;
        materialShapeDrawable.attachContext(materialButton.getContext());
        drawablecompat.DrawableTint.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            drawablecompat.DrawableTint.setTintMode(materialShapeDrawable, mode);
        }
        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        materialShapeDrawable.drawableState.strokeWidth = width;
        materialShapeDrawable.invalidateSelf();
        materialShapeDrawable.setStrokeColor(colorStateList);
        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // The surface layer has a transparent fill and only draws a stroke of the same width.
        surfaceDrawable.setTint(0);
        float surfaceWidth = this.strokeWidth;
        int surfaceColor = this.hasStroke ? zv.m(materialButton, 2130968876) : 0;
        surfaceDrawable.drawableState.strokeWidth = surfaceWidth;
        surfaceDrawable.invalidateSelf();
        surfaceDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColor));
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        this.shapeDrawable = maskDrawable;
        // A tint of -1 is opaque white, so the ripple shows across the whole shape area.
        drawablecompat.DrawableTint.setTint(maskDrawable, -1);
        ColorStateList rippleColors = ripple.RippleColors.sanitize(this.rippleColor);
        // The surface comes first so it sits under the main layer; getDrawableLayer relies on this
        // order.
        Drawable[] layers = {surfaceDrawable, materialShapeDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        MaterialShapeDrawable mask = this.shapeDrawable;
        this.rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, mask);
        materialButton.setInternalBackground(this.rippleDrawable);
        // The fresh main layer starts without the button's tint alpha and drawable state, so both
        // are applied here.
        MaterialShapeDrawable drawableLayer = getDrawableLayer(false);
        if (drawableLayer != null) {
            drawableLayer.applyTintAlpha(this.tintAlpha);
            drawableLayer.setState(materialButton.getDrawableState());
        }
    }

    public final void updateStroke() {
        // Updates stroke width and colour in place instead of rebuilding. It does nothing before
        // the first updateBackground, and the surface layer is touched only when the main layer
        // exists.
        MaterialShapeDrawable drawableLayer = getDrawableLayer(false);
        MaterialShapeDrawable surfaceLayer = getDrawableLayer(true);
        if (drawableLayer != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            drawableLayer.drawableState.strokeWidth = width;
            drawableLayer.invalidateSelf();
            drawableLayer.setStrokeColor(colorStateList);
            if (surfaceLayer != null) {
                float surfaceWidth = this.strokeWidth;
                int surfaceColor = this.hasStroke ? zv.m(this.button, 2130968876) : 0;
                surfaceLayer.drawableState.strokeWidth = surfaceWidth;
                surfaceLayer.invalidateSelf();
                surfaceLayer.setStrokeColor(ColorStateList.valueOf(surfaceColor));
            }
        }
    }
}
