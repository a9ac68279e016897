/*
 * Binds fragment_settings by finding fifteen views by id and handing them, cast to their expected
 * types, to the base class, then tracks with one dirty bit whether a rebind is pending. No
 * variables or expressions are bound: executeBindings only clears the bit, and setVariable and
 * onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.evmerix.app.R;
import databinding.SettingsBinding;

/**
 * Binding of fragment_settings.
 */
public final class FragmentSettingsBinding extends SettingsBinding {
   /**
    * Slots 1 to 15 follow the order of these puts and must match the base constructor's parameter
    * order. Slot 0 is the root, hence the array size of 16.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.backButton, 1);
      sViewsWithIds.put(R.id.contactButton, 2);
      sViewsWithIds.put(R.id.contentView, 3);
      sViewsWithIds.put(R.id.customAvatarButton, 4);
      sViewsWithIds.put(R.id.customNameSwitch, 5);
      sViewsWithIds.put(R.id.deleteAccountButton, 6);
      sViewsWithIds.put(R.id.editTextPhone, 7);
      sViewsWithIds.put(R.id.et, 8);
      sViewsWithIds.put(R.id.privacyPolicyButton, 9);
      sViewsWithIds.put(R.id.progressView, 10);
      sViewsWithIds.put(R.id.progressbar, 11);
      sViewsWithIds.put(R.id.saveButton, 12);
      sViewsWithIds.put(R.id.spinner, 13);
      sViewsWithIds.put(R.id.termsButton, 14);
      sViewsWithIds.put(R.id.toggleView, 15);
   }
   public long mDirtyFlags = -1L;

   public FragmentSettingsBinding(View root) {
      this(root, mapBindings(null, root, 16, null, sViewsWithIds));
   }

   private FragmentSettingsBinding(View root, Object[] bindings) {
      // The casts decide what each id must be in the layout: editTextPhone, et and spinner as
      // EditText, and customNameSwitch and toggleView as CompoundButton. A mismatch throws
      // ClassCastException when this constructor runs.
      super(root, (Button) bindings[1], (Button) bindings[2], (View) bindings[3], (Button) bindings[4], (CompoundButton) bindings[5], (Button) bindings[6], (EditText) bindings[7], (EditText) bindings[8], (Button) bindings[9], (View) bindings[10], (View) bindings[11], (Button) bindings[12], (EditText) bindings[13], (Button) bindings[14], (CompoundButton) bindings[15]);
      ((View) bindings[0]).setTag(null);
      setRootTag(root);
      synchronized (this) {
         // 0x1 is the only flag bit. Setting it means hasPendingBindings reports true until the
         // first executeBindings.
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
