/*
 * Binds a settings-style form whose NestedScrollView root holds 27 id-mapped views, found in one
 * mapBindings walk into 28 slots. Ten of them go to FormBaseBinding's fields by position; the
 * twelve RadioButtons at slots 7 to 18, four TextViews and one ImageView are cast-checked and then
 * dropped. With no variables and no observed fields, the class's runtime work is the dirty-flag
 * cycle: 1 after construction or invalidateAll(), and 0 after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class SettingsFormBinding2 extends FormBaseBinding  {

    /**
     * Each of the 27 ids maps to a distinct slot from 1 to 27; slot 0 is not in the table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362545, 1);
        sViewsWithIds.put(2131362565, 2);
        sViewsWithIds.put(2131362566, 3);
        sViewsWithIds.put(2131362080, 4);
        sViewsWithIds.put(2131362568, 5);
        sViewsWithIds.put(2131362551, 6);
        sViewsWithIds.put(2131362250, 7);
        sViewsWithIds.put(2131362460, 8);
        sViewsWithIds.put(2131362457, 9);
        sViewsWithIds.put(2131362279, 10);
        sViewsWithIds.put(2131362280, 11);
        sViewsWithIds.put(2131362270, 12);
        sViewsWithIds.put(2131362824, 13);
        sViewsWithIds.put(2131362521, 14);
        sViewsWithIds.put(2131362118, 15);
        sViewsWithIds.put(2131362114, 16);
        sViewsWithIds.put(2131362596, 17);
        sViewsWithIds.put(2131362488, 18);
        sViewsWithIds.put(2131362122, 19);
        sViewsWithIds.put(2131362123, 20);
        sViewsWithIds.put(2131362562, 21);
        sViewsWithIds.put(2131362149, 22);
        sViewsWithIds.put(2131362093, 23);
        sViewsWithIds.put(2131362711, 24);
        sViewsWithIds.put(2131362758, 25);
        sViewsWithIds.put(2131362569, 26);
        sViewsWithIds.put(2131362465, 27);
    }

    public SettingsFormBinding2(android.view.View root) {
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 28, null, sViewsWithIds));
    }
    private SettingsFormBinding2(android.view.View root, Object[] bindings) {
        // Slot to field, following FormBaseBinding's parameter order: 4 is submitButton, 23 is
        // formLayout, 19 is inputLayout, 20 is inputField, 22 is divider, 27 is cancelButton, 1 is
        // loadingIndicator, 6 is optionGroup, 21 is confirmButton and 2 is rootLayout.
        super(root, (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.view.View) bindings[22]
            , (android.widget.Button) bindings[27]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            , (android.widget.RadioGroup) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]);
        // views without fields are still type-checked
        RadioButton boundView16 = (RadioButton) bindings[16];
        RadioButton boundView15 = (RadioButton) bindings[15];
        // The RadioButtons fill slots 7 to 18 with no gap and are not stored in any field.
        RadioButton boundView7 = (RadioButton) bindings[7];
        RadioButton boundView12 = (RadioButton) bindings[12];
        RadioButton boundView10 = (RadioButton) bindings[10];
        RadioButton boundView11 = (RadioButton) bindings[11];
        RadioButton boundView9 = (RadioButton) bindings[9];
        RadioButton boundView8 = (RadioButton) bindings[8];
        RadioButton boundView18 = (RadioButton) bindings[18];
        RadioButton boundView14 = (RadioButton) bindings[14];
        TextView boundView3 = (TextView) bindings[3];
        TextView boundView5 = (TextView) bindings[5];
        TextView boundView26 = (TextView) bindings[26];
        RadioButton boundView17 = (RadioButton) bindings[17];
        ImageView boundView24 = (ImageView) bindings[24];
        TextView boundView25 = (TextView) bindings[25];
        RadioButton boundView13 = (RadioButton) bindings[13];
        ((NestedScrollView) bindings[0]).setTag(null);
        // The plain tag of the NestedScrollView at slot 0 is cleared first.
        // FormBaseBinding.rootLayout is the ConstraintLayout at slot 2, not this view.
        setRootTag(root);
        // Using the same lock as executeBindings() and hasPendingBindings() means the long is written whole.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flags change; no view is written during a rebind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, for example 1 straight after construction.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 1, replacing whatever bits the public field held.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
