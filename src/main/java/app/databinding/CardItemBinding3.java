/*
 * Binds a view tree rooted in a MaterialCardView. mapBindings fills five slots from the id table,
 * three of them become the TextImageBaseBinding fields, and the constructor marks one pass as due.
 * With no variables, executeBindings() only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding3 extends TextImageBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public CardItemBinding3(View view) {
        // Asks for 5 slots: slot 0 is the root, and slots 1 to 4 match the four ids in the static
        // block.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private CardItemBinding3(View view, Object[] _properties) {
        // Slot 3 goes to titleView, 1 to iconView and 2 to subtitleView, so the parameter order
        // does not follow the slot order.
        super(view, (TextView) _properties[3], (ImageView) _properties[1], (TextView) _properties[2]);
        // View with an id that gets no field of its own
        ImageView badgeView = (ImageView) _properties[4];

        ((MaterialCardView) _properties[0]).setTag(null);

        this.setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Only schedules the pass; it runs after the constructor returns.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending from construction until the first executeBindings(), and again after each
        // invalidateAll().
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            else return false;
        }
    }

    // View ids mapped to their index in the bound views array
    static {
        sViewsWithIds.put(2131362779, 1);
        sViewsWithIds.put(2131362780, 2);
        sViewsWithIds.put(2131362778, 3);
        sViewsWithIds.put(2131362000, 4);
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
        // With no variables, every setVariable call reports that the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base passes 0 observed fields, so there is never a field change to handle.
        return false;
    }
}
