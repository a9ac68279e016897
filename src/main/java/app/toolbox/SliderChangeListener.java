/*
 * Slider callback that writes one SynthWaveGenerator setting from the slider value, picking which
 * one by the mode given at construction. It logs the stored result through Timber at debug level.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import kotlin.jvm.internal.Intrinsics;
import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator;
import com.google.android.material.slider.Slider;

import timber.log.Timber;

public final class SliderChangeListener implements Slider.OnChangeListener {
    // 0 updates the guidance value, anything else the step count.
    public final int mode;
    public final SynthWaveGenerator generator;

    public SliderChangeListener(SynthWaveGenerator generator, int mode) {
        this.mode = mode;
        this.generator = generator;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        // The fromUser flag z is ignored, so user changes and programmatic changes are handled
        // alike.
        onSliderChanged((Slider) slider, f);
    }

    public final void onSliderChanged(Slider slider, float value) {
        SynthWaveGenerator generator = this.generator;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(slider, "slider");
                // The float goes into guidanceScale and the same value is logged. For example, 7.5
                // logs "value of guidance: 7.5".
                double guidance = generator.guidanceScale = value;
                Timber.Forest.d("value of guidance: " + guidance);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(slider, "slider");
                // The cast truncates toward zero, so a value of 29.9 stores 29. The log then reads
                // back the stored field.
                generator.steps = (int) value;
                Timber.Forest forest = Timber.Forest;
                StringBuilder sbAppend = new StringBuilder().append("value of steps slider: ");
                sbAppend.append(generator.steps);
                forest.d(sbAppend.toString());
                return;
            }
        }
    }
}
