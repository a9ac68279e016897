/*
 * Binds a two-slider filter form that takes no variables. The constructor maps twenty-two slots
 * and hands the chip group, button and both slider/input pairs to AbstractFilterBinding. It casts
 * the rest, then raises dirtyFlags and requests a rebind. dirtyFlags is locked on this and is the
 * only instance field this class adds. invalidateAll() raises it again and executeBindings()
 * clears it.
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

public final class FilterDetailBinding extends AbstractFilterBinding {
   public static final SparseIntArray viewIdMap;
   /**
    * Starts with every bit set, so hasPendingBindings() returns true. The constructor then replaces it with 1.
    */
   public long dirtyFlags = -1L;

   public FilterDetailBinding(View root) {
      // There are twenty-two slots: the root ScrollView at 0, and the twenty-one mapped ids at 1
      // to 21.
      this(root, mapBindings(null, root, 22, null, viewIdMap));
   }

   private FilterDetailBinding(View root, Object[] bindings) {
      // The primary pair is slider 19 with input 6, and the secondary pair is slider 17 with input
      // 3. Each slider's label sits one slot before it, at 18 and 16.
      super(root, (ChipGroup)bindings[9], (Button)bindings[21], (Slider)bindings[19], (TextInputEditText)bindings[6], (Slider)bindings[17], (TextInputEditText)bindings[3]);
      // Views the base binding does not keep are only type-checked.
      Chip firstChip = (Chip)bindings[10];
      Chip secondChip = (Chip)bindings[11];
      Chip thirdChip = (Chip)bindings[12];
      Chip fourthChip = (Chip)bindings[13];
      Chip fifthChip = (Chip)bindings[14];
      Chip sixthChip = (Chip)bindings[15];
      HorizontalScrollView chipScroll = (HorizontalScrollView)bindings[8];
      TextView buttonLabel = (TextView)bindings[20];
      TextView primarySliderLabel = (TextView)bindings[18];
      TextInputLayout primaryInputLayout = (TextInputLayout)bindings[5];
      TextView primaryInputLabel = (TextView)bindings[4];
      TextView secondarySliderLabel = (TextView)bindings[16];
      TextInputLayout secondaryInputLayout = (TextInputLayout)bindings[2];
      TextView secondaryInputLabel = (TextView)bindings[1];
      TextView chipLabel = (TextView)bindings[7];
      ((ScrollView)bindings[0]).setTag(null);
      this.setRootTag(root);
      // A long write is not guaranteed atomic or visible across threads, so it goes under the same
      // lock that executeBindings() and hasPendingBindings() use.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // This must follow the flag write. The pass it schedules ends in executeBindings(), which
      // sets the flag back to 0.
      this.requestRebind();
   }

   /**
    * No view values are set here. The pass only marks the binding clean, so hasPendingBindings()
    * then returns false.
    */
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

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
      // This id-to-slot table matches the ones in FilterPanelBinding2 and RangeFilterBinding2
      // entry for entry. A change to one leaves the others as they were.
      SparseIntArray tmp = new SparseIntArray();
      viewIdMap = tmp;
      tmp.put(2131362745, 1);
      viewIdMap.put(2131362738, 2);
      viewIdMap.put(2131362737, 3);
      viewIdMap.put(2131362441, 4);
      viewIdMap.put(2131362438, 5);
      viewIdMap.put(2131362440, 6);
      viewIdMap.put(2131362746, 7);
      viewIdMap.put(2131362016, 8);
      viewIdMap.put(2131362072, 9);
      viewIdMap.put(2131362009, 10);
      viewIdMap.put(2131362010, 11);
      viewIdMap.put(2131362011, 12);
      viewIdMap.put(2131362012, 13);
      viewIdMap.put(2131362013, 14);
      viewIdMap.put(2131362014, 15);
      viewIdMap.put(2131362700, 16);
      viewIdMap.put(2131362699, 17);
      viewIdMap.put(2131362276, 18);
      viewIdMap.put(2131362275, 19);
      viewIdMap.put(2131362112, 20);
      viewIdMap.put(2131362258, 21);
   }

   /**
    * Puts the flag back to 1 and requests a rebind, the same steps the constructor ends with.
    */
   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   /**
    * Returns false for every variable id, so no value passed here reaches the views.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   /**
    * Zero local fields were passed to the base, so there is nothing to observe and false is
    * returned.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
