/*
 * Binds a card layout that takes no variables. The constructor finds nine views, passes five to
 * AbstractCardBinding, then marks itself dirty and requests a rebind. From then on dirtyFlags is
 * the only instance state this class adds. The constructor and invalidateAll() raise it to 1,
 * executeBindings() clears it, and hasPendingBindings() reports whether it is non-zero; every
 * access in this class locks on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding extends AbstractCardBinding {
   public static final SparseIntArray viewIdMap;
   /**
    * Field initializers run only after the base constructor returns, so -1 is in place only
    * briefly before the constructor body stores 1.
    */
   public long dirtyFlags = -1L;

   public CardItemBinding(View root) {
      // There are nine slots: index 0 is the root, and indices 1 to 8 come from the eight ids in
      // viewIdMap. An id missing from the tree leaves its slot null.
      this(root, mapBindings(null, root, 9, null, viewIdMap));
   }

   private CardItemBinding(View root, Object[] bindings) {
      super(root, (ImageView)bindings[5], (Button)bindings[8], (ImageView)bindings[4], (MaterialCardView)bindings[3], (TextView)bindings[6]);
      // Views the base binding does not keep are only type-checked.
      TextView buttonLabel = (TextView)bindings[7];
      TextView subtitleText = (TextView)bindings[2];
      TextView headerText = (TextView)bindings[1];
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Uses the lock shared with executeBindings() and hasPendingBindings(), so the 64-bit write is atomic and visible.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // The flag is set before this call, so the scheduled pass finds pending work and reaches
      // executeBindings().
      this.requestRebind();
   }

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
      SparseIntArray tmp = new SparseIntArray();
      viewIdMap = tmp;
      tmp.put(2131362248, 1);
      viewIdMap.put(2131362246, 2);
      viewIdMap.put(2131362797, 3);
      viewIdMap.put(2131362309, 4);
      viewIdMap.put(2131361971, 5);
      viewIdMap.put(2131362798, 6);
      viewIdMap.put(2131362112, 7);
      viewIdMap.put(2131362258, 8);
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
