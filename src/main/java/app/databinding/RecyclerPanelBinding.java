/*
 * Binds a ConstraintLayout root holding one RecyclerView, which is passed to the RecyclerBinding
 * constructor. No variables exist, so a pass only clears the flag that the constructor or
 * invalidateAll() set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding extends RecyclerBinding {

    /**
     * Holds the single id mapping, to slot 1, for every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public RecyclerPanelBinding(View view) {
        // Asks for 2 slots: the root at 0 and the single mapped id at 1.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private RecyclerPanelBinding(View view, Object[] _properties) {
        // A view of another type at that id throws ClassCastException here.
        super(view, (RecyclerView) _properties[1]);

        ((ConstraintLayout) _properties[0]).setTag(null);

        this.setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the first pass instead of running it now.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Writes nothing to the views; resetting the flag ends the pending state.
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
        sViewsWithIds.put(2131362558, 1);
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
