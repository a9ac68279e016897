/*
 * Holds typed references to the ControlNet screen's views, so fragment code reaches each control
 * through a field instead of looking it up by id. Data binding's generated subclass finds the
 * views and passes them to the constructor. inflate goes through the default component, so the
 * registered mapper produces that subclass for the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of fragment_control_net: the source image picker and preview, three sliders, aspect-ratio
 * chips, prompt and negative prompt, and the generate button.
 */
public abstract class ControlNetBinding extends ViewDataBinding {
   public final ChipGroup aspectRatioChips;
   public final Slider conditioningSlider;
   public final Button generateBtn;
   public final ImageView imagePreview;
   public final TextInputEditText negativePromptInput;
   public final Button pickImageButton;
   public final View placeholderView;
   public final View previewControls;
   public final TextInputEditText promptInput;
   public final TextInputLayout promptInputLayout;
   public final Slider stepsSlider;
   public final Slider strengthSlider;

   /**
    * Each field is final and set only here, so the references stay fixed for the life of the
    * binding. The null component and the zero local-field count passed to the superclass mean this
    * base has no bound variables to observe.
    */
   public ControlNetBinding(View root, ChipGroup aspectRatioChips, Slider conditioningSlider, Button generateBtn, ImageView imagePreview, TextInputEditText negativePromptInput, Button pickImageButton, View placeholderView, View previewControls, TextInputEditText promptInput, TextInputLayout promptInputLayout, Slider stepsSlider, Slider strengthSlider) {
      super(null, root, 0);
      this.aspectRatioChips = aspectRatioChips;
      this.conditioningSlider = conditioningSlider;
      this.generateBtn = generateBtn;
      this.imagePreview = imagePreview;
      this.negativePromptInput = negativePromptInput;
      this.pickImageButton = pickImageButton;
      this.placeholderView = placeholderView;
      this.previewControls = previewControls;
      this.promptInput = promptInput;
      this.promptInputLayout = promptInputLayout;
      this.stepsSlider = stepsSlider;
      this.strengthSlider = strengthSlider;
   }

   /** Inflates layout/fragment_control_net (2131558463) into its binding through DataBindingUtil's mapper. */
   public static ControlNetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // attachToRoot is passed straight through, so the caller decides whether the inflated root
      // joins the parent now. A fragment typically passes false and returns the root from
      // onCreateView.
      return ViewDataBinding.inflateInternal(inflater, 2131558463, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
