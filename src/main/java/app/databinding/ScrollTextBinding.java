package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * A 2-slot binding. Slot 1 is the text view kept by the base class, and slot 0 is the
 * NestedScrollView whose tag is cleared.
 */
public final class ScrollTextBinding extends AbstractTextBinding {
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;

   public ScrollTextBinding(View root) {
      // 2 is one more than the only mapped slot (1).
      this(root, u(root, 2, viewIdMap));
   }

   private ScrollTextBinding(View root, Object[] bindings) {
      super(root, (TextView)bindings[1]);
      ((NestedScrollView)bindings[0]).setTag(null);
      this.x(root);
      // Same lock as p() and r(), so the long write is atomic.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.v();
   }

   @Override
   public final void p() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean r() {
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
}
