/*
 * Binds fragment_change_password to SettingsBindingBase: eight views are found by id, cast and
 * passed in slot order to the base constructor. One dirty bit tracks pending rebinds, which
 * executeBindings clears without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evmerix.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of fragment_change_password.
 */
public final class ProgressFormBinding extends SettingsBindingBase {
   /**
    * Slot order is the order of these puts, not alphabetical: divider sits at 4 between input1 and
    * input2, and contentLayout sits at 8. This order matches the base constructor's parameters, so
    * reordering the puts would pass views into the wrong parameters.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.button, 1);
      sViewsWithIds.put(R.id.container, 2);
      sViewsWithIds.put(R.id.input1, 3);
      sViewsWithIds.put(R.id.divider, 4);
      sViewsWithIds.put(R.id.input2, 5);
      sViewsWithIds.put(R.id.input3, 6);
      sViewsWithIds.put(R.id.progress, 7);
      sViewsWithIds.put(R.id.contentLayout, 8);
   }
   public long mDirtyFlags = -1L;

   public ProgressFormBinding(View root) {
      this(root, mapBindings(null, root, 9, null, sViewsWithIds));
   }

   private ProgressFormBinding(View root, Object[] bindings) {
      // input1 to input3 must be TextInputEditText, container and contentLayout must be
      // ConstraintLayout, and progress must be a CircularProgressIndicator, or these casts throw.
      super(root, (Button) bindings[1], (ConstraintLayout) bindings[2], (TextInputEditText) bindings[3], (View) bindings[4], (TextInputEditText) bindings[5], (TextInputEditText) bindings[6], (CircularProgressIndicator) bindings[7], (ConstraintLayout) bindings[8]);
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
      // Refuses every variable id: callers get false and nothing is stored.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
