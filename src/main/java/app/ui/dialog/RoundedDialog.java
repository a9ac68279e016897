/*
 * Builds an AlertDialog whose window background is a Material shape drawable with themed color,
 * corner radius and insets. The constructor resolves the insets and fill once from the wrapped
 * theme; create then applies them to the built dialog's window and installs an
 * OutsideTouchListener with the same insets, so the area treated as outside matches the drawn
 * background. Both static helpers resolve materialAlertDialogTheme because they run before the
 * superclass constructor, when no instance state exists yet.
 */
package app.ui.dialog;

import com.google.android.material.shape.ShapeAppearanceModel;

import com.google.android.material.R;

import com.google.android.material.internal.ThemeEnforcement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.shape.MaterialShapeDrawable;


import androidx.core.view.ViewCompat;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;


public final class RoundedDialog extends AlertDialog.Builder {
    public final MaterialShapeDrawable background;
    public final Rect insets;

    public RoundedDialog(Context context) {
        // The wrapped context and the overlay theme id are passed together, so getContext() below
        // already reflects the dialog theme.
        super(wrapContext(context), getOverridingThemeResId(context));

        Resources.Theme theme = getContext().getTheme();

        Resources resources = getContext().getResources();
        int[] styleable = R.styleable.MaterialAlertDialog;
        // Attributes come from alertDialogStyle in the theme, falling back to the library's
        // MaterialAlertDialog style when the theme sets none.
        TypedArray dialogStyle = ThemeEnforcement.obtainStyledAttributes(getContext(), null, styleable, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);

        // Each inset falls back to the library's default dimension when the style leaves that
        // attribute unset.
        int start = dialogStyle.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int top = dialogStyle.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int end = dialogStyle.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int bottom = dialogStyle.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));

        dialogStyle.recycle();
        // When the layout direction reports 1, start and end trade places before the Rect is built
        // as (left, top, right, bottom), so start 24 and end 16 become left 16, right 24.
        if (resources.getConfiguration().getLayoutDirection() == 1) {
            int temp = start;
            start = end;
            end = temp;
        }
        this.insets = new Rect(start, top, end, bottom);


        String canonicalName = RoundedDialog.class.getCanonicalName();
        // The surface color is the fallback fill; the class name labels the error if colorSurface
        // cannot be resolved.
        int defaultThemeBackgroundColor = MaterialColors.getColor(getContext(), R.attr.colorSurface, canonicalName);
        TypedArray colorStyle = getContext().obtainStyledAttributes(null, styleable, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // A backgroundTint in the dialog style overrides the surface color.
        int backgroundColor = colorStyle.getColor(R.styleable.MaterialAlertDialog_backgroundTint, defaultThemeBackgroundColor);
        colorStyle.recycle();

        Context context2 = getContext();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(context2, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Enables the elevation overlay, so the elevation copied from the decor view in create can
        // adjust the fill.
        materialShapeDrawable.initializeElevationOverlay(context2);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue dialogCornerRadius = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, dialogCornerRadius, true);
            float dimension = dialogCornerRadius.getDimension(getContext().getResources().getDisplayMetrics());
            // Corners change only when the attribute resolves with type 5 and a size of at least
            // 0; otherwise the style's own shape stays.
            if (dialogCornerRadius.type == 5 && dimension >= 0.0f) {
                ShapeAppearanceModel.Builder builder = materialShapeDrawable.getShapeAppearanceModel().toBuilder();
                builder.setAllCornerSizes(dimension);
                materialShapeDrawable.setShapeAppearanceModel(builder.build());
            }
        }
        this.background = materialShapeDrawable;
    }

    // Applies the dialog theme overlay to the context before the builder is created.
    private static Context wrapContext(Context context) {
        TypedValue themeOverlay = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        int overlayThemeRes = themeOverlay == null ? 0 : themeOverlay.data;
        Context overlayContext = MaterialThemeOverlay.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // When an overlay id resolves, it is layered over the Material overlay; a 0 id returns the
        // Material-wrapped context alone.
        return overlayThemeRes != 0 ? new ContextThemeWrapper(overlayContext, overlayThemeRes) : overlayContext;
    }

    /**
     * Works on the result of super.create(), since the window exists only once the dialog is
     * built; the elevation, inset background and touch listener all act on that window.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable drawable = this.background;
        if (drawable instanceof MaterialShapeDrawable) {
            drawable.setElevation(ViewCompat.getElevation(decorView));
        }
        // The InsetDrawable leaves margins the size of the insets around the shape, and touches
        // there are what OutsideTouchListener forwards.
        window.setBackgroundDrawable(new InsetDrawable(drawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
        decorView.setOnTouchListener(new OutsideTouchListener(dialog, this.insets));
        return dialog;
    }

    /**
     * Plain pass-through to the superclass; titles get no extra handling.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public final AlertDialog.Builder setTitle(CharSequence charSequence) {
        return super.setTitle(charSequence);
    }

    /** The dialog theme overlay (materialAlertDialogTheme), or 0 when the theme sets none. */
    private static int getOverridingThemeResId(Context context) {
        TypedValue themeOverlay = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        return themeOverlay == null ? 0 : themeOverlay.data;
    }
}
