/*
 * Concrete binding for the security layout: finds the button and switch by id, passes them to the
 * base constructor and keeps one dirty bit that schedules and then clears an empty rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.SwitchCompat;
import com.evmerix.app.R;

/**
 * Binding of fragment_security.
 */
public final class SwitchRowBindingImpl extends SwitchRowBinding {
   /**
    * button fills slot 1 and switchCompat fills slot 2. Slot 0 is the root, so mapBindings gets a
    * size of 3.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.button, 1);
      sViewsWithIds.put(R.id.switchCompat, 2);
   }
   public long mDirtyFlags = -1L;

   public SwitchRowBindingImpl(View root) {
      this(root, mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private SwitchRowBindingImpl(View root, Object[] bindings) {
      // switchCompat must be a SwitchCompat in the layout, or this cast throws ClassCastException.
      super(root, (Button) bindings[1], (SwitchCompat) bindings[2]);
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
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
