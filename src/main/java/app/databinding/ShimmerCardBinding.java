/*
 * Binds a layout with eighteen view slots, including a ShimmerFrameLayout, and no data variables
 * to ProPricingBinding. The constructor maps views by id and passes twelve of them to the base:
 * four plain views, two image views, a linear layout, two text views, the shimmer layout and two
 * cards. One linear layout and four text views stay as locals. It then tags the root, sets dirty
 * flag 0x1 and requests a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ShimmerCardBinding extends ProPricingBinding {
	public ShimmerCardBinding(View root) {
		// Eighteen slots: the root at 0 and slots 1 to 17 from viewIdIndex.
		this(root, ViewDataBinding.mapBindings(null, root, 18, null, viewIdIndex));
	}

	private ShimmerCardBinding(View root, Object[] bindings) {
		// The base receives views by slot, so slot 2 is the ShimmerFrameLayout and slots 13 and 8
		// are the two cards; if viewIdIndex changes, these indices must change with it.
		super(root, (android.view.View) bindings[3], (android.view.View) bindings[5], (android.view.View) bindings[4], (android.view.View) bindings[6], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[14],
				(android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[17], (com.facebook.shimmer.ShimmerFrameLayout) bindings[2],
				(com.google.android.material.card.MaterialCardView) bindings[13], (com.google.android.material.card.MaterialCardView) bindings[8]);
		// views of the layout that no field keeps
		android.widget.LinearLayout contentLayout = (android.widget.LinearLayout) bindings[1];
		android.widget.TextView thirdText = (android.widget.TextView) bindings[15];
		android.widget.TextView fourthText = (android.widget.TextView) bindings[16];
		android.widget.TextView secondText = (android.widget.TextView) bindings[11];
		android.widget.TextView firstText = (android.widget.TextView) bindings[10];
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static {
		viewIdIndex.put(2131362220, 1);
		viewIdIndex.put(2131362637, 2);
		viewIdIndex.put(2131362635, 3);
		viewIdIndex.put(2131362638, 4);
		viewIdIndex.put(2131362636, 5);
		viewIdIndex.put(2131362639, 6);
		viewIdIndex.put(2131362538, 7);
		viewIdIndex.put(2131362539, 8);
		viewIdIndex.put(2131362069, 9);
		viewIdIndex.put(2131362762, 10);
		viewIdIndex.put(2131362531, 11);
		viewIdIndex.put(2131362157, 12);
		viewIdIndex.put(2131362537, 13);
		viewIdIndex.put(2131362400, 14);
		viewIdIndex.put(2131362401, 15);
		viewIdIndex.put(2131362529, 16);
		viewIdIndex.put(2131362158, 17);
	}
	/**
	 * Starts at -1 from the initializer, then becomes 1 in the constructor.
	 */
	public long mDirtyFlags = -1;

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
