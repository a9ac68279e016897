/*
 * Keeps six views of a form as final fields: a chip group, an apply button, minSlider and
 * maxSlider, and a text input for each. FilterPanelBinding3 maps these from its layout and passes
 * them in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SliderFormBindingBase extends ViewDataBinding {
	public SliderFormBindingBase(View root, com.google.android.material.chip.ChipGroup chipGroup, android.widget.Button applyButton, com.google.android.material.slider.Slider minSlider, com.google.android.material.textfield.TextInputEditText minInput, com.google.android.material.slider.Slider maxSlider, com.google.android.material.textfield.TextInputEditText maxInput) {
		// A null component and zero local fields mean nothing in these views is observed by the
		// binding itself.
		super(null, root, 0);
		this.chipGroup = chipGroup;
		this.applyButton = applyButton;
		this.minSlider = minSlider;
		this.minInput = minInput;
		this.maxSlider = maxSlider;
		this.maxInput = maxInput;
	}

	public static final int DEFAULT_FLAG = 0;
	public final com.google.android.material.chip.ChipGroup chipGroup;
	public final android.widget.Button applyButton;
	public final com.google.android.material.slider.Slider minSlider;
	public final com.google.android.material.textfield.TextInputEditText minInput;
	public final com.google.android.material.slider.Slider maxSlider;
	public final com.google.android.material.textfield.TextInputEditText maxInput;
}
