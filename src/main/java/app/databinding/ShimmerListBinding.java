/*
 * Binds a shimmer-style list under a ConstraintLayout root: one mapBindings walk fills 18 slots
 * from 17 ids. Twelve of the views are handed by position to HobbyPricingBinding, while a
 * LinearLayout and four TextViews are only cast-checked. No variables are declared and no fields
 * are observed, so beyond construction the class only tracks, through mDirtyFlags, whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ShimmerListBinding extends HobbyPricingBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362220, 1);
        sViewsWithIds.put(2131362637, 2);
        sViewsWithIds.put(2131362635, 3);
        sViewsWithIds.put(2131362638, 4);
        sViewsWithIds.put(2131362636, 5);
        sViewsWithIds.put(2131362639, 6);
        sViewsWithIds.put(2131362288, 7);
        sViewsWithIds.put(2131362289, 8);
        sViewsWithIds.put(2131362069, 9);
        sViewsWithIds.put(2131362762, 10);
        sViewsWithIds.put(2131362530, 11);
        sViewsWithIds.put(2131362157, 12);
        sViewsWithIds.put(2131362287, 13);
        sViewsWithIds.put(2131362400, 14);
        sViewsWithIds.put(2131362401, 15);
        sViewsWithIds.put(2131362528, 16);
        sViewsWithIds.put(2131362158, 17);
    }

    public ShimmerListBinding(android.view.View root) {
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
    }
    private ShimmerListBinding(android.view.View root, Object[] bindings) {
        // The argument order by slot is 3, 5, 4, 6, 9, 14, 7, 12, 17, 2, 13, 8. Within each group
        // (the four plain Views, the two ImageViews, the two TextViews and the two
        // MaterialCardViews) the members share a type, so reordering within a group compiles but
        // binds different views.
        super(root, (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[8]);
        // views without fields are still type-checked
        LinearLayout boundView1 = (LinearLayout) bindings[1];
        TextView boundView15 = (TextView) bindings[15];
        TextView boundView16 = (TextView) bindings[16];
        // Slots 10, 11, 15 and 16 are TextViews kept out of the base; together with slots 12 and
        // 17 that makes six mapped TextViews.
        TextView boundView11 = (TextView) bindings[11];
        TextView boundView10 = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This lock is shared with executeBindings() and hasPendingBindings().
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears every bit; nothing else is done with the views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
            // Stores 1, not a bitwise OR.
            mDirtyFlags = 1L;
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
