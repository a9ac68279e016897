/*
 * Abstract holder for a form with a chip group, an apply button, and min and max sliders, each
 * paired with a text input. The constructor stores each view once in a final field and passes
 * ViewDataBinding no binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ChipFilterFormBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ChipGroup chipGroup;

  public final Button applyButton;

  public final Slider minSlider;

  public final TextInputEditText minInput;

  public final Slider maxSlider;

  public final TextInputEditText maxInput;

  static {
    ZERO = 0;
  }

  public ChipFilterFormBinding(View _root,
      ChipGroup chipGroup, Button applyButton, Slider minSlider, TextInputEditText minInput,
      Slider maxSlider, TextInputEditText maxInput) {
    // The trailing 0 tells ViewDataBinding to track no observable fields.
    super(null, _root, 0);
    this.chipGroup = chipGroup;
    this.applyButton = applyButton;
    this.minSlider = minSlider;
    this.minInput = minInput;
    this.maxSlider = maxSlider;
    this.maxInput = maxInput;
  }
}
