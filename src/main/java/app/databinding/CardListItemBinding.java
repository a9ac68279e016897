/*
 * Binds a scrolling card-list layout that takes no variables. The constructor maps thirty slots
 * from the root and hands twelve views to CardListItemBindingBase: three card, icon and title
 * groups, plus a chip group, a button and a text input. It then flags itself dirty and requests a
 * rebind. dirtyFlags, locked on this, is the shared state. The constructor and invalidateAll() set
 * it to 1, executeBindings() sets it to 0, and hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardListItemBinding extends CardListItemBindingBase {
   public static final SparseIntArray viewIdMap;
   /**
    * Any non-zero value makes hasPendingBindings() return true. The constructor sets it to 1.
    */
   public long dirtyFlags = -1L;

   public CardListItemBinding(View root) {
      // There are thirty slots: 0 for the root ScrollView, and 1 to 29 for the twenty-nine ids in
      // viewIdMap. An id absent from the tree leaves null, which the casts below accept.
      this(root, mapBindings(null, root, 30, null, viewIdMap));
   }

   private CardListItemBinding(View root, Object[] bindings) {
      // The cards are taken from slots 24, 20 and 16, each with its icon two slots later and its
      // title three slots later, for example 24, 26 and 27. The icon one slot after each card (25,
      // 21, 17) is only cast below.
      super(root, (MaterialCardView)bindings[24], (ImageView)bindings[26], (TextView)bindings[27], (MaterialCardView)bindings[20], (ImageView)bindings[22], (TextView)bindings[23], (ChipGroup)bindings[7], (Button)bindings[29], (MaterialCardView)bindings[16], (ImageView)bindings[18], (TextView)bindings[19], (TextInputEditText)bindings[4]);
      // Views the base binding does not keep are only type-checked.
      ImageView firstCardSideIcon = (ImageView)bindings[25];
      ImageView secondCardSideIcon = (ImageView)bindings[21];
      Chip firstChip = (Chip)bindings[8];
      Chip secondChip = (Chip)bindings[9];
      Chip thirdChip = (Chip)bindings[10];
      Chip fourthChip = (Chip)bindings[11];
      Chip fifthChip = (Chip)bindings[12];
      Chip sixthChip = (Chip)bindings[13];
      Chip seventhChip = (Chip)bindings[14];
      HorizontalScrollView chipScroll = (HorizontalScrollView)bindings[6];
      TextView buttonLabel = (TextView)bindings[28];
      ConstraintLayout contentLayout = (ConstraintLayout)bindings[15];
      ImageView thirdCardSideIcon = (ImageView)bindings[17];
      TextInputLayout inputLayout = (TextInputLayout)bindings[3];
      TextView inputLabel = (TextView)bindings[2];
      TextView chipLabel = (TextView)bindings[5];
      TextView headerText = (TextView)bindings[1];
      ((ScrollView)bindings[0]).setTag(null);
      // Attaches this binding to the root view, after the root ScrollView's mapping tag was
      // cleared on the line above.
      this.setRootTag(root);
      // Uses the lock that executeBindings() and hasPendingBindings() share, so the 64-bit write is atomic and visible.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // This runs after the flag is 1, so the scheduled pass sees pending work and calls
      // executeBindings().
      this.requestRebind();
   }

   /**
    * Writes no view values. Clearing the flag is the whole pass, so hasPendingBindings() stays
    * false until invalidateAll() runs.
    */
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Any non-zero flag means true. The flag returns to zero when executeBindings() runs.
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   static {
      // Keys are view ids and values are slot indices. The last two ids, mapped to 28 and 29 here,
      // are the same ids CardItemBinding maps to 7 and 8.
      SparseIntArray tmp = new SparseIntArray();
      viewIdMap = tmp;
      tmp.put(2131362747, 1);
      viewIdMap.put(2131362745, 2);
      viewIdMap.put(2131362738, 3);
      viewIdMap.put(2131362737, 4);
      viewIdMap.put(2131362746, 5);
      viewIdMap.put(2131362016, 6);
      viewIdMap.put(2131362072, 7);
      viewIdMap.put(2131362009, 8);
      viewIdMap.put(2131362010, 9);
      viewIdMap.put(2131362011, 10);
      viewIdMap.put(2131362012, 11);
      viewIdMap.put(2131362013, 12);
      viewIdMap.put(2131362014, 13);
      viewIdMap.put(2131362015, 14);
      viewIdMap.put(2131362343, 15);
      viewIdMap.put(2131362553, 16);
      viewIdMap.put(2131362555, 17);
      viewIdMap.put(2131362554, 18);
      viewIdMap.put(2131362556, 19);
      viewIdMap.put(2131362001, 20);
      viewIdMap.put(2131362003, 21);
      viewIdMap.put(2131362002, 22);
      viewIdMap.put(2131362004, 23);
      viewIdMap.put(2131361989, 24);
      viewIdMap.put(2131361991, 25);
      viewIdMap.put(2131361990, 26);
      viewIdMap.put(2131361992, 27);
      viewIdMap.put(2131362112, 28);
      viewIdMap.put(2131362258, 29);
   }

   /**
    * Repeats the constructor's last two steps: set the flag to 1 under the lock, then request a
    * rebind.
    */
   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   /**
    * Accepts no variable. Every id returns false, so a call like setVariable(anyId, value) leaves
    * the binding unchanged.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   /**
    * Returns false for every change. Zero local fields went to the base, so there is no observed
    * field to report.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
