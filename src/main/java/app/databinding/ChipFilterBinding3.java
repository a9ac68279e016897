/*
 * Builds the concept-art form's binding by finding its six views once and handing them to
 * ChipSliderFormBinding. There are no variables, so binding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import com.evmerix.app.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of fragment_concept_art.
 */
public final class ChipFilterBinding3 extends ChipSliderFormBinding {
   /**
    * Slot 0 of the bindings array is the root, so the six ids take slots 1 to 6.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.chipGroup, 1);
      sViewsWithIds.put(R.id.generateBtn, 2);
      sViewsWithIds.put(R.id.slider, 3);
      sViewsWithIds.put(R.id.slider2, 4);
      sViewsWithIds.put(R.id.textInput, 5);
      sViewsWithIds.put(R.id.textInput2, 6);
   }
   public long mDirtyFlags = -1L;

   public ChipFilterBinding3(View root) {
      // The array size 7 covers the root plus the six mapped views.
      this(root, mapBindings(null, root, 7, null, sViewsWithIds));
   }

   private ChipFilterBinding3(View root, Object[] bindings) {
      // The casts must match each id's view type in the layout, or construction throws
      // ClassCastException.
      super(root, (ChipGroup) bindings[1], (Button) bindings[2], (Slider) bindings[3], (Slider) bindings[4], (TextInputEditText) bindings[5], (TextInputEditText) bindings[6]);
      ((View) bindings[0]).setTag(null);
      setRootTag(root);
      synchronized (this) {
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
