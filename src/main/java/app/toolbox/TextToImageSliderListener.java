/*
 * Stores a slider value on the SDXL text-to-image fragment: kind 0 sets steps, and any other kind
 * sets guidanceScale, each with a debug log. fromUser is ignored, so values set from code are
 * stored just like user drags.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;

import timber.log.Timber;

public final class TextToImageSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final TextToImageSDXLFragment fragment;

    public TextToImageSliderListener(TextToImageSDXLFragment textToImageSDXLFragment, int kind) {
        this.kind = kind;
        this.fragment = textToImageSDXLFragment;
    }

    @Override
    public final void onValueChange(Slider source, float f, boolean fromUser) {
        int kind = this.kind;
        applySliderValue((Slider) source, f);
    }

    public final void applySliderValue(Slider slider, float f) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // The int cast truncates toward zero, so 49.8 becomes 49 steps.
                int steps = fragment.steps = (int) (f / 1);
                Timber.Forest.d("value of steps slider: " + steps);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // Widened from float to double without rounding, so the stored guidance matches
                // the slider value.
                double guidance = fragment.guidanceScale = f;
                Timber.Forest.d("value of guidance: " + guidance);
                return;
            }
        }
    }
}
