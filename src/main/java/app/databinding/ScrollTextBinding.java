/*
 * Binds a layout of one TextView inside a NestedScrollView, with no variables. Two slots are
 * mapped and the text view goes to AbstractTextBinding. dirtyFlags, locked on this, is raised by
 * the constructor and invalidateAll() and cleared by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ScrollTextBinding extends AbstractTextBinding {
   public static final SparseIntArray viewIdMap;
   /**
    * A non-zero value means pending. It is -1 after initializers, 1 once the constructor body
    * runs, and 0 after executeBindings().
    */
   public long dirtyFlags = -1L;

   public ScrollTextBinding(View root) {
      // Slot 0 is the root NestedScrollView, and slot 1 is the single id in viewIdMap.
      this(root, mapBindings(null, root, 2, null, viewIdMap));
   }

   private ScrollTextBinding(View root, Object[] bindings) {
      super(root, (TextView)bindings[1]);
      ((NestedScrollView)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Same lock as executeBindings() and hasPendingBindings(), so the long write is atomic.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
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
      tmp.put(2131362734, 1);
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
