package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Slot 0 is the ConstraintLayout root, and slot 1 is the only view passed up.
 */
public final class RecyclerPanelBinding extends RecyclerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public RecyclerPanelBinding(View view) {
        // 2 slots: the root plus the single id listed in the map below.
        this(view, p1.f_2.u(view, 2, sViewsWithIds));
    }

    private RecyclerPanelBinding(View view, Object[] _properties) {
        super(view, (RecyclerView) _properties[1]);

        ((ConstraintLayout) _properties[0]).setTag(null);

        this.x(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.v();
    }

    @Override
    public final void p() {
        synchronized (this) {
            // Clears the pending bit. There are no variables to apply.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            else return false;
        }
    }

    // View ids mapped to their index in the bound views array
    static {
        sViewsWithIds.put(2131362558, 1);
    }
}
