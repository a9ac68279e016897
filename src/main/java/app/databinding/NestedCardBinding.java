/*
 * Binds a view tree rooted in a NestedScrollView. Each of the four mapped slots becomes one of the
 * ImageTextBaseBinding fields, and one pending pass is flagged until executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class NestedCardBinding extends ImageTextBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public NestedCardBinding(View view) {
        // Asks for 5 slots: the root at 0 and the four mapped ids at 1 to 4.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private NestedCardBinding(View view, Object[] _properties) {
        // Slot 1 becomes iconButton, 4 becomes titleView, 3 becomes subtitleView and 2 becomes
        // iconView. Every mapped view becomes a field, so this constructor keeps no locals.
        super(view, (ImageButton) _properties[1], (TextView) _properties[4], (TextView) _properties[3], (ImageView) _properties[2]);

        ((NestedScrollView) _properties[0]).setTag(null);

        this.setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written; resetting the flag is the whole pass.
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
        sViewsWithIds.put(2131362081, 1);
        sViewsWithIds.put(2131362779, 2);
        sViewsWithIds.put(2131362764, 3);
        sViewsWithIds.put(2131362103, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Flags a pass again and schedules it. That pass only clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
