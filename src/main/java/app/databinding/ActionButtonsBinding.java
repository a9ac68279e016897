/*
 * Binds a view tree whose root is a ConstraintLayout. It finds views by id through the static id
 * table, hands three of them to ButtonsBaseBinding as public fields, and marks one binding pass as
 * due. It declares no variables and observes no fields, so setVariable and onFieldChange refuse
 * everything. executeBindings() only clears the pending bit that the constructor and
 * invalidateAll() set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionButtonsBinding extends ButtonsBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. It is shared by every
     * instance and filled once by the static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means a pass is due. The -1 start value lasts only until the constructor body stores
     * 1, and later reads and writes happen inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public ActionButtonsBinding(View view) {
        // Asks for 11 slots: slot 0 for the root and slots 1 to 10 for the ten ids in
        // sViewsWithIds. The count must exceed the largest mapped slot, or that slot would fall
        // outside the array.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private ActionButtonsBinding(View view, Object[] _properties) {
        // Slots 7, 8 and 10 become primaryButton, secondaryButton and label. A view of another
        // type at one of those ids throws ClassCastException here.
        super(view, (AppCompatButton) _properties[7], (Button) _properties[8], (TextView) _properties[10]);
        // Views with ids that get no field of their own
        LinearLayout topRow = (LinearLayout) _properties[2];
        ImageView headerImage = (ImageView) _properties[1];
        LinearLayout buttonRow = (LinearLayout) _properties[6];
        LinearLayout labelRow = (LinearLayout) _properties[9];
        TextView titleText = (TextView) _properties[3];
        ImageView titleIcon = (ImageView) _properties[4];
        TextView captionText = (TextView) _properties[5];

        ((ConstraintLayout) _properties[0]).setTag(null);

        this.setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the first pass instead of running it inside the constructor.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to a view, so clearing the bit is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            else return false;
        }
    }

    // View ids mapped to their index in the bound views array
    static {
        sViewsWithIds.put(2131362351, 1);
        sViewsWithIds.put(2131361997, 2);
        sViewsWithIds.put(2131362663, 3);
        sViewsWithIds.put(2131362664, 4);
        sViewsWithIds.put(2131362831, 5);
        sViewsWithIds.put(2131362647, 6);
        sViewsWithIds.put(2131362266, 7);
        sViewsWithIds.put(2131362648, 8);
        sViewsWithIds.put(2131362649, 9);
        sViewsWithIds.put(2131362654, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
