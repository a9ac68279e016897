package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;
import timber.log.Timber;

public final class ControlNetSliderListener implements Slider.OnChangeListener {
    public final int mode;
    public final ControlNetFragment fragment;

    public ControlNetSliderListener(ControlNetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean user) {
        int mode = this.mode;
        handleSliderChange((Slider) slider, value);
    }

    public final void handleSliderChange(Slider slider, float value) {
        int mode = this.mode;
        ControlNetFragment fragment = this.fragment;
        // Mode 0 sets strength, mode 1 sets conditioningScale, and any other mode sets steps.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // The raw value is stored with no clamping or rounding.
                fragment.strength = value;
                Timber.Forest.d("value of guidance: " + fragment.strength);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                float value2 = value * 1;
                // clamp to [0, 1] and keep two decimal places
                fragment.conditioningScale = (int) (kotlin.ranges.RangesKt.coerceIn(value2, 0.0f, 1.0f) * 100) * 0.01;
                Timber.Forest.d("value of strength slider: " + fragment.conditioningScale);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // Truncates toward zero, e.g. 29.9 gives 29 steps.
                fragment.steps = (int) (value / 1);
                Timber.Forest.d("value of steps slider: " + fragment.steps);
                return;
        }
    }
}
