/*
 * Builds the control-net form's binding by finding its twelve views once and handing them to
 * ControlNetBinding. The form holds aspect-ratio chips, three sliders, prompt and negative-prompt
 * inputs, an image picker with preview, and the generate button. The layout declares no variables,
 * so binding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.evmerix.app.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ControlNetBinding;

/**
 * Binding of fragment_control_net.
 */
public final class ChipFormBinding2 extends ControlNetBinding {
   /**
    * Slot 0 of the bindings array is the root, so the twelve ids take slots 1 to 12.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.aspectRatioChips, 1);
      sViewsWithIds.put(R.id.conditioningSlider, 2);
      sViewsWithIds.put(R.id.generateBtn, 3);
      sViewsWithIds.put(R.id.imagePreview, 4);
      sViewsWithIds.put(R.id.negativePromptInput, 5);
      sViewsWithIds.put(R.id.pickImageButton, 6);
      sViewsWithIds.put(R.id.placeholderView, 7);
      sViewsWithIds.put(R.id.previewControls, 8);
      sViewsWithIds.put(R.id.promptInput, 9);
      sViewsWithIds.put(R.id.promptInputLayout, 10);
      sViewsWithIds.put(R.id.stepsSlider, 11);
      sViewsWithIds.put(R.id.strengthSlider, 12);
   }
   public long mDirtyFlags = -1L;

   public ChipFormBinding2(View root) {
      // The array size 13 covers the root plus the twelve mapped views.
      this(root, mapBindings(null, root, 13, null, sViewsWithIds));
   }

   private ChipFormBinding2(View root, Object[] bindings) {
      // The casts follow the slot numbers above: slot 10 is the TextInputLayout around the prompt,
      // and slots 2, 11 and 12 are sliders. A type mismatch in the layout throws
      // ClassCastException here.
      super(root, (ChipGroup) bindings[1], (Slider) bindings[2], (Button) bindings[3], (ImageView) bindings[4], (TextInputEditText) bindings[5], (Button) bindings[6], (View) bindings[7], (View) bindings[8], (TextInputEditText) bindings[9], (TextInputLayout) bindings[10], (Slider) bindings[11], (Slider) bindings[12]);
      ((View) bindings[0]).setTag(null);
      setRootTag(root);
      synchronized (this) {
         // Marks a rebind as pending; requestRebind then schedules the pass that clears it.
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables exist, so each id is refused.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
