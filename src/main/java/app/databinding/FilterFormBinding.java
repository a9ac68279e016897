/*
 * Abstract holder for a filter form with a chip group, a save button, and min and max sliders,
 * each paired with a text input. Every view is stored once in a final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FilterFormBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ChipGroup chipGroup;

  public final Button saveButton;

  public final Slider minSlider;

  public final TextInputEditText minInput;

  public final Slider maxSlider;

  public final TextInputEditText maxInput;

  static {
    ZERO = 0;
  }

  public FilterFormBinding(View _root,
      ChipGroup chipGroup, Button saveButton, Slider minSlider, TextInputEditText minInput,
      Slider maxSlider, TextInputEditText maxInput) {
    // A null component and zero observable fields mean subclasses have nothing to observe.
    super(null, _root, 0);
    this.chipGroup = chipGroup;
    this.saveButton = saveButton;
    this.minSlider = minSlider;
    this.minInput = minInput;
    this.maxSlider = maxSlider;
    this.maxInput = maxInput;
  }
}
