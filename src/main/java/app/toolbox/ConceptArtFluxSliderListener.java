/*
 * Copies slider values into generation settings on either a concept art fragment or a flux
 * fragment. The mode decides both which fragment type the owner must be and which field is
 * written. onValueChange forwards every change to applySliderValue, which casts the owner for its
 * mode. Modes 0 and 1 expect a concept art owner and set the guidance scale or the step count. Any
 * other mode expects a flux owner and sets the batch count.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment;
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment;

import app.ui.coroutines.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.google.android.material.slider.Slider;

public final class ConceptArtFluxSliderListener implements Slider.OnChangeListener {
    public final int mode;
    /**
     * Must be the fragment type that the mode expects, or the cast in applySliderValue throws
     * ClassCastException on the first value change.
     */
    public final BaseFragment owner;

    public ConceptArtFluxSliderListener(BaseFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void applySliderValue(Slider slider, float val) {
        int mode = this.mode;
        BaseFragment owner = this.owner;
        switch (mode) {
            case 0:
                ConceptArtFragment fragment = (ConceptArtFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // The float is widened to double with no rounding, so a slider value of 7.5 is
                // stored as 7.5.
                double guidance = val;
                fragment.guidanceScale = guidance;
                Timber.Forest.d("value of guidance: " + guidance);
                break;
            case 1:
                ConceptArtFragment fragment2 = (ConceptArtFragment) owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // The cast truncates toward zero, so a value of 24.9 is stored as 24 steps.
                int steps = (int) (val / 1);
                fragment2.steps = steps;
                Timber.Forest.d("value of steps slider: " + steps);
                break;
            default:
                FluxFragment fragment3 = (FluxFragment) owner;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // The value is truncated first and then clamped to the range 1 to 6, so 0.4 gives
                // 1 and 9.0 gives 6.
                int batchCount = kotlin.ranges.RangesKt.coerceIn((int) val, 1, 6);
                fragment3.batchCount = batchCount;
                Timber.Forest.d("value of steps slider: " + batchCount);
                break;
        }
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The fromUser flag is not consulted, so values set in code update the fragment just as
        // user drags do.
        switch (this.mode) {
            case 1:
                applySliderValue((Slider) slider, value);
                break;
            case 2:
                applySliderValue((Slider) slider, value);
                break;
            default:
                applySliderValue((Slider) slider, value);
                break;
        }
    }
}
