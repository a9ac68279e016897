/*
 * Binds fragment_sign_in: six views are looked up by id and passed to the base class, and a single
 * dirty bit records whether a rebind is pending. executeBindings only clears that bit, so a
 * pending rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import com.evmerix.app.R;

/**
 * Binding of fragment_sign_in.
 */
public final class FragmentSignInBinding extends SignInBinding {
   /**
    * Six ids fill slots 1 to 6 of a seven-slot array whose slot 0 is the root view.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.contentView, 1);
      sViewsWithIds.put(R.id.emailInput, 2);
      sViewsWithIds.put(R.id.overlayView, 3);
      sViewsWithIds.put(R.id.passwordInput, 4);
      sViewsWithIds.put(R.id.rememberCheckBox, 5);
      sViewsWithIds.put(R.id.successView, 6);
   }
   public long mDirtyFlags = -1L;

   public FragmentSignInBinding(View root) {
      this(root, mapBindings(null, root, 7, null, sViewsWithIds));
   }

   private FragmentSignInBinding(View root, Object[] bindings) {
      super(root, (View) bindings[1], (EditText) bindings[2], (View) bindings[3], (EditText) bindings[4], (CheckBox) bindings[5], (View) bindings[6]);
      ((View) bindings[0]).setTag(null);
      setRootTag(root);
      synchronized (this) {
         // The bit is set before requestRebind so the scheduled pass sees work pending.
         // invalidateAll restores the same value.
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
