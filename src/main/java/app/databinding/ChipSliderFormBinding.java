/*
 * Holds the views of the concept-art form. The static inflate builds the concrete binding through
 * DataBindingUtil's default component. The base stores only the views it is given and declares no
 * variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base of fragment_concept_art: aspect-ratio chips, two sliders, the negative prompt (textInput), the
 * prompt (textInput2) and the generate button.
 */
public abstract class ChipSliderFormBinding extends ViewDataBinding {
   public final ChipGroup chipGroup;
   public final Button generateBtn;
   public final Slider slider;
   public final Slider slider2;
   public final TextInputEditText textInput;
   public final TextInputEditText textInput2;

   public ChipSliderFormBinding(View root, ChipGroup chipGroup, Button generateBtn, Slider slider, Slider slider2, TextInputEditText textInput, TextInputEditText textInput2) {
      // No binding component and zero observed fields are passed, since the layout binds nothing.
      super(null, root, 0);
      this.chipGroup = chipGroup;
      this.generateBtn = generateBtn;
      this.slider = slider;
      this.slider2 = slider2;
      this.textInput = textInput;
      this.textInput2 = textInput2;
   }

   /** Inflates layout/fragment_concept_art (2131558462) into its binding through DataBindingUtil's mapper. */
   public static ChipSliderFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // inflateInternal looks up the binding class registered for this layout, so the result is
      // the concrete subclass rather than this abstract type.
      return ViewDataBinding.inflateInternal(inflater, 2131558462, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
