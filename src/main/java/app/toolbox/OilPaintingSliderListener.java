/*
 * Writes slider values into the oil painting fragment's generation settings, with the mode
 * choosing the field. onValueChange sends every change to applySliderValue, whoever made it. Mode
 * 0 stores a whole step count and any other mode stores the guidance scale, and each logs the
 * stored value.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.google.android.material.slider.Slider;

public final class OilPaintingSliderListener implements Slider.OnChangeListener {
    public final int mode;
    /**
     * The fragment whose step count or guidance scale is overwritten on each value change.
     */
    public final OilPaintingFragment fragment;

    public OilPaintingSliderListener(OilPaintingFragment oilPaintingFragment, int mode) {
        this.mode = mode;
        this.fragment = oilPaintingFragment;
    }

    public final void applySliderValue(Slider slider, float val) {
        int mode = this.mode;
        OilPaintingFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // Casting truncates toward zero, so a value of 30.7 becomes 30 steps.
                int steps = (int) (val / 1);
                fragment.steps = steps;
                Timber.Forest.d("value of steps slider: " + steps);
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // Widened to double unchanged, so 6.5 is stored as 6.5.
                double guidance = val;
                fragment.guidanceScale = guidance;
                Timber.Forest.d("value of guidance: " + guidance);
                break;
        }
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // fromUser is ignored, so values set in code also reach the fragment.
        switch (this.mode) {
            case 0:
                applySliderValue((Slider) slider, value);
                break;
            default:
                applySliderValue((Slider) slider, value);
                break;
        }
    }
}
