/*
 * Copies a slider's value into one of the instruct fragment's generation fields and logs it at
 * debug level. onValueChange ignores fromUser, so values set from code are stored the same way as
 * user drags.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.InstructFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;

import timber.log.Timber;

/**
 * Kind 0 sets steps, kind 1 sets guidance, and any other kind sets strength.
 */
public final class InstructSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final InstructFragment fragment;

    public InstructSliderListener(InstructFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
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
                // Dividing by 1 keeps the float, and the int cast truncates toward zero: 24.9
                // becomes 24.
                int steps = fragment.steps = (int) (f / 1);
                Timber.Forest.d("value of steps slider: " + steps);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // Guidance is stored unrounded as a boxed Float.
                Float guidance = fragment.guidance = f;
                Timber.Forest.d("value of guidance: " + guidance);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // Clamped to 0..1 and truncated to two decimals.
                Double strength = fragment.strength = (int) (kotlin.ranges.RangesKt.coerceIn(f * 1, 0.0F, 1.0F) * 100) * 0.01;
                Timber.Forest.d("value of strength slider: " + strength);
                return;
            }
        }
    }
}
