package app.ui.dialog;

import shape.ShapeAppearanceBuilder;

import styleables.DialogStyleables;

import themecheck.ThemeOverlayHelper;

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

import com.google.android.gms.internal.ads.Lt;
import com.google.android.gms.internal.ads.zv;

import drawable.MaterialShapeDrawable;

import alert.AppDialog;
import alert.ContextHolder;

import compat.ViewPropertyStore;
import compat.WindowInsetsHelper;

import wrapper.ThemedContextWrapper;

import overlay.ThemeAttributeResolver;

import java.util.WeakHashMap;

/**
 * Dialog builder that draws its window background as a shape drawable, inset by themed margins and
 * rounded by the platform dialog radius on API 28 and up.
 */
public final class RoundedDialog extends Lt {
    public final MaterialShapeDrawable background;
    public final Rect insets;

    public RoundedDialog(Context context) {
        // The context is wrapped before the superclass sees it, so every themed lookup below reads
        // the overlay.
        super(wrapContext(context), 2132082986);

        Resources.Theme theme = ((ContextHolder) I).context.getTheme();

        Resources resources = ((ContextHolder) I).context.getResources();
        int[] styleable = DialogStyleables.styleable;
        ThemeOverlayHelper.checkTheme(((ContextHolder) I).context, null, 2130968625, 2132083006);
        ThemeOverlayHelper.checkTextAppearance(((ContextHolder) I).context, null, styleable, 2130968625, 2132083006, new int[0]);
        TypedArray dialogStyle = ((ContextHolder) I).context.obtainStyledAttributes(null, styleable, 2130968625, 2132083006);

        // Each inset falls back to a resource dimension when the style leaves that attribute
        // unset.
        int start = dialogStyle.getDimensionPixelSize(2, resources.getDimensionPixelSize(2131165798));
        int top = dialogStyle.getDimensionPixelSize(3, resources.getDimensionPixelSize(2131165799));
        int end = dialogStyle.getDimensionPixelSize(1, resources.getDimensionPixelSize(2131165797));
        int bottom = dialogStyle.getDimensionPixelSize(0, resources.getDimensionPixelSize(2131165796));

        // The array is recycled before the colour pass, which obtains a fresh one from the same
        // style.
        dialogStyle.recycle();
        // When the layout direction is 1, start and end are swapped so the Rect's left and right
        // hold the mirrored sides.
        if (resources.getConfiguration().getLayoutDirection() == 1) {
            int temp = start;
            start = end;
            end = temp;
        }
        this.insets = new Rect(start, top, end, bottom);


        String canonicalName = RoundedDialog.class.getCanonicalName();
        // The theme colour is only the fallback, used when the style sets no colour at index 4.
        int defaultThemeBackgroundColor = zv.k(2130968876, ((ContextHolder) I).context, canonicalName);
        TypedArray colorStyle = ((ContextHolder) I).context.obtainStyledAttributes(null, styleable, 2130968625, 2132083006);
        int backgroundColor = colorStyle.getColor(4, defaultThemeBackgroundColor);
        colorStyle.recycle();

        Context context2 = ((ContextHolder) I).context;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(context2, null, 2130968625, 2132083006);
        materialShapeDrawable.initElevationOverlay(context2);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        // The radius override needs API 28, a value of type 5 and a non-negative size; otherwise
        // the drawable keeps its own shape.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue dialogCornerRadius = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, dialogCornerRadius, true);
            float dimension = dialogCornerRadius.getDimension(((ContextHolder) I).context.getResources().getDisplayMetrics());
            if (dialogCornerRadius.type == 5 && dimension >= 0.0f) {
                ShapeAppearanceBuilder builder = materialShapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
                builder.setCornerSize(dimension);
                materialShapeDrawable.setShapeAppearanceModel(builder.build());
            }
        }
        this.background = materialShapeDrawable;
    }

    // Applies the dialog theme overlay to the context before the builder is created.
    private static Context wrapContext(Context context) {
        TypedValue themeOverlay = zv.x(context, 2130969358);
        // A missing or zero overlay id leaves the style-wrapped context unchanged.
        int overlayThemeRes = themeOverlay == null ? 0 : themeOverlay.data;
        Context overlayContext = ThemeAttributeResolver.wrap(context, null, 2130968625, 2132083006);
        return overlayThemeRes != 0 ? new ThemedContextWrapper(overlayContext, overlayThemeRes) : overlayContext;
    }

    @Override // com.google.android.gms.internal.ads.Lt
    public final AppDialog j() {
        AppDialog dialog = super.j();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable drawable = this.background;
        if (drawable instanceof MaterialShapeDrawable) {
            WeakHashMap animatorMap = ViewPropertyStore.animatorMap;
            // Elevation is taken from the decor view so the drawable's overlay matches the window.
            drawable.setElevation(WindowInsetsHelper.getElevation(decorView));
        }
        // The same insets shrink the visible background and offset the outside-touch hit area, so
        // they must stay in step.
        window.setBackgroundDrawable(new InsetDrawable(drawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
        decorView.setOnTouchListener(new OutsideTouchListener(dialog, this.insets));
        return dialog;
    }

    @Override // com.google.android.gms.internal.ads.Lt
    public final Lt l(CharSequence charSequence) {
        throw null;
    }
}
