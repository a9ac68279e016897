/*
 * Builds the close control for an interstitial ad: a FrameLayout holding an ImageButton whose
 * icon, padding, size and fade-in come from configuration. A tap on the button or on the frame
 * around it ends the hosting ad activity. The constructor does all setup in one pass. It reads
 * three settings from ConfigRegistry: a name used to pick the icon, a fade duration, and a flag
 * for attaching a fade listener. onClick needs the listener to be an AdActivity.
 */
package app.ads;

import adconfig.AdPadding;

import adcore.AppContainer;

import ads.loader.AdsRegistry;
import ads.loader.ConfigRegistry;

import adutil.AdLog;
import adutil.AdSizeUtil;

import app.ui.listeners.FadeListener;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.f8;

public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {

    public final TryButtonListener listener;
    public final ImageButton closeButton;

    public InterstitialCloseButton(Activity activity, AdPadding padding, TryButtonListener listener) {
        super(activity);
        this.listener = listener;
        // The frame and the inner button both use this object as their click listener, so a tap
        // anywhere inside the frame closes the ad.
        setOnClickListener(this);
        closeButton = new ImageButton(activity);

        // --- Setup Image/Icon ---
        final String resName = (String) ConfigRegistry.instance.settings.getSetting(f8.S0);
        // TextUtils.isEmpty also covers a null setting, so a missing name falls back to the
        // platform btn_dialog icon, as does the literal "default".
        boolean useDefault = TextUtils.isEmpty(resName) || "default".equals(resName);
        if (useDefault) {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources res = AppContainer.instance.resourceProvider.getResources();
            if (res != null) {
                // Safely try to load the custom drawable
                Drawable buttonDrawable = null;
                try {
                    // Only "white" and "black" map to drawables. Any other name leaves
                    // buttonDrawable null, and the default icon is used below.
                    if ("white".equals(resName)) {
                        buttonDrawable = res.getDrawable(2131230851);
                    } else if ("black".equals(resName)) {
                        buttonDrawable = res.getDrawable(2131230850);
                    }
                } catch (Resources.NotFoundException e) {
                    AdLog.warn("Close button resource not found, falling back to default.");
                }

                if (buttonDrawable != null) {
                    closeButton.setImageDrawable(buttonDrawable);
                    // CENTER draws the custom drawable unscaled in the middle of the button.
                    closeButton.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                }
            } else {
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }

        // A transparent background leaves only the icon visible over the ad content.
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(this);

        AdSizeUtil sizeUtil = AdsRegistry.current.sizes;
        final int paddingLeft = AdSizeUtil.activityPixels(activity, padding.left);
        final int paddingTop = AdSizeUtil.dpToPixels(activity.getResources().getDisplayMetrics(), 0);
        final int paddingRight = AdSizeUtil.dpToPixels(activity.getResources().getDisplayMetrics(), padding.right);
        final int paddingBottom = AdSizeUtil.dpToPixels(activity.getResources().getDisplayMetrics(), padding.bottom);

        closeButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        closeButton.setContentDescription("Interstitial close button");

        // Worked example: with padding top 8, left 4, right 4 and bottom 4, the button is 8+4+4 =
        // 16 dp wide and 8+4 = 12 dp tall before pixel conversion. It is centred in the frame both
        // ways.
        final int adjustedWidth = padding.top + padding.left + padding.right;
        final int imageWidth = AdSizeUtil.dpToPixels(activity.getResources().getDisplayMetrics(), adjustedWidth);

        final int adjustedHeight = padding.top + padding.bottom;
        final int imageHeight = AdSizeUtil.dpToPixels(activity.getResources().getDisplayMetrics(), adjustedHeight);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        addView(closeButton, params);

        // --- Animation Logic ---
        long duration = (Long) ConfigRegistry.instance.settings.getSetting(f8.T0);
        // A zero or negative duration skips the fade entirely, so the button stays fully opaque
        // from the start.
        if (duration <= 0) {
            return;
        }
        boolean shouldAnimate = (boolean) ConfigRegistry.instance.settings.getSetting(f8.U0);
        FadeListener listener2 = null;
        if (shouldAnimate) {
            listener2 = new FadeListener(3, this);
        }
        // Alpha is set to 0 only on this path, so the button stays invisible until the animation
        // runs. The FadeListener is attached only when the flag is true; otherwise setListener
        // receives null.
        closeButton.setAlpha(0.0f);
        closeButton.animate().alpha(1.0f).setDuration(duration).setListener(listener2);
    }

    @Override
    public final void onClick(View v) {
        // With a null listener, taps do nothing.
        if (this.listener != null) {
            AdActivity adActivity = (AdActivity) this.listener;
            // The close reason is stored on the activity before finish() is called, so it is
            // already set while the activity shuts down.
            adActivity.closeReason = 2;
            adActivity.activity.finish();
        }
    }
}
