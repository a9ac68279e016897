/*
 * Writes a slider value into the LEGO fragment: kind 0 sets guidanceScale, and any other kind sets
 * steps. Each write is followed by a debug log. The fromUser flag is ignored, so programmatic
 * value changes are stored as well.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;

import timber.log.Timber;

public final class LEGOSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final LEGOFragment fragment;

    public LEGOSliderListener(LEGOFragment lEGOFragment, int kind) {
        this.kind = kind;
        this.fragment = lEGOFragment;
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
                // The float is widened to double with no rounding.
                double guidance = fragment.guidanceScale = f;
                Timber.Forest.d("value of guidance: " + guidance);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // Truncates toward zero, so a slider value of 30.7 gives 30 steps.
                int steps = fragment.steps = (int) (f / 1);
                Timber.Forest.d("value of steps slider: " + steps);
                return;
            }
        }
    }
}
