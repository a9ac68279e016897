/*
 * Binds a layout holding one RecyclerView and no data variables. The constructor maps the root and
 * the RecyclerView into two slots and hands the RecyclerView to RecyclerBindingBase. It then tags
 * the root and requests a rebind, which only clears dirty flag 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class RecyclerBinding2 extends RecyclerBindingBase {
	public RecyclerBinding2(View root) {
		// Two slots: the root in slot 0 and the RecyclerView, found through viewIdIndex, in slot
		// 1; a missing id leaves recyclerView null.
		this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndex));
	}

	private RecyclerBinding2(View root, Object[] bindings) {
		super(root, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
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
		viewIdIndex.put(2131362771, 1);
	}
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
