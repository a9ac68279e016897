/*
 * Writes slider values into a GraffitiFragment field chosen by mode and logs each one with Timber:
 * mode 0 stores guidanceScale, and every other mode stores selectedIndex.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.GraffitiFragment;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;
import timber.log.Timber;

public final class GraffitiSliderListener implements Slider.OnChangeListener {
    public final int mode;
    public final GraffitiFragment fragment;

    public GraffitiSliderListener(GraffitiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean user) {
        int mode = this.mode;
        // The user flag is not consulted, so values set from code reach the fragment just like
        // drags.
        handleSliderChange((Slider) slider, value);
    }

    public final void handleSliderChange(Slider slider, float value) {
        int mode = this.mode;
        GraffitiFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // The float is widened to double with no clamping or rounding, so only the
                // slider's own range bounds it.
                double guidance = fragment.guidanceScale = value;
                Timber.Forest.d("value of guidance: " + guidance);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // Truncation toward zero turns a slider value of 3.7 into index 3.
                fragment.selectedIndex = (int) (value / 1);
                Timber.Forest.d("value of steps slider: " + fragment.selectedIndex);
                return;
        }
    }
}
