/*
 * Binds a chip-and-slider form that takes no variables. The constructor maps eighteen slots and
 * passes the chip group, button, slider and input to AbstractChipBinding. It casts the remaining
 * views, then flags itself dirty before requesting a rebind. dirtyFlags, locked on this, moves
 * between 1 (from the constructor or invalidateAll()) and 0 (from executeBindings()).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChipFilterBinding extends AbstractChipBinding {
   public static final SparseIntArray viewIdMap;
   /**
    * Any non-zero value makes hasPendingBindings() return true. The constructor sets it to 1.
    */
   public long dirtyFlags = -1L;

   public ChipFilterBinding(View root) {
      // Slot 0 is the root ScrollView, and slots 1 to 17 follow the seventeen ids in viewIdMap. If
      // the tree lacks an id, that slot stays null and its cast still succeeds.
      this(root, mapBindings(null, root, 18, null, viewIdMap));
   }

   private ChipFilterBinding(View root, Object[] bindings) {
      // The seven chips occupy slots 7 to 13 in id order, just after the chip group in slot 6. The
      // slider is in slot 15 and its label is in slot 14.
      super(root, (ChipGroup)bindings[6], (Button)bindings[17], (Slider)bindings[15], (TextInputEditText)bindings[3]);
      // Views the base binding does not keep are only type-checked.
      Chip firstChip = (Chip)bindings[7];
      Chip secondChip = (Chip)bindings[8];
      Chip thirdChip = (Chip)bindings[9];
      Chip fourthChip = (Chip)bindings[10];
      Chip fifthChip = (Chip)bindings[11];
      Chip sixthChip = (Chip)bindings[12];
      Chip seventhChip = (Chip)bindings[13];
      HorizontalScrollView chipScroll = (HorizontalScrollView)bindings[5];
      TextView buttonLabel = (TextView)bindings[16];
      TextView sliderLabel = (TextView)bindings[14];
      TextInputLayout inputLayout = (TextInputLayout)bindings[2];
      TextView inputLabel = (TextView)bindings[1];
      TextView chipLabel = (TextView)bindings[4];
      ((ScrollView)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Written under the lock shared with executeBindings() and hasPendingBindings(), so the long write is atomic and visible.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // This comes after the flag is set, so the scheduled pass goes on to executeBindings() and
      // resets the flag to 0.
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   /**
    * Reads the flag under the lock. The true return after the block still reflects the value read
    * inside it.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   static {
      // Many ids are shared with CardListItemBinding at shifted slots. The input id maps to 3 here
      // and 4 there, and the chip group id maps to 6 here and 7 there.
      SparseIntArray tmp = new SparseIntArray();
      viewIdMap = tmp;
      tmp.put(2131362745, 1);
      viewIdMap.put(2131362738, 2);
      viewIdMap.put(2131362737, 3);
      viewIdMap.put(2131362746, 4);
      viewIdMap.put(2131362016, 5);
      viewIdMap.put(2131362072, 6);
      viewIdMap.put(2131362009, 7);
      viewIdMap.put(2131362010, 8);
      viewIdMap.put(2131362011, 9);
      viewIdMap.put(2131362012, 10);
      viewIdMap.put(2131362013, 11);
      viewIdMap.put(2131362014, 12);
      viewIdMap.put(2131362015, 13);
      viewIdMap.put(2131362700, 14);
      viewIdMap.put(2131362699, 15);
      viewIdMap.put(2131362112, 16);
      viewIdMap.put(2131362258, 17);
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   /**
    * No variable is accepted, so false is returned for every id.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   /**
    * Zero local fields were passed to the base, so no field is observed and false is returned.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
