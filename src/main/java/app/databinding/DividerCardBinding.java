/*
 * Binds a card layout that has no data variables. The public constructor maps the root's views
 * into six slots by id and passes the title and like button up to CardBindingBase. It then marks
 * the binding dirty and asks for a rebind. Its executeBindings only clears the dirty flags, so a
 * rebind changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class DividerCardBinding extends CardBindingBase {
	public DividerCardBinding(View root) {
		// Slot 0 is the root and slots 1 to 5 come from viewIdIndex, so the array size must stay
		// one more than the table's highest slot.
		this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndex));
	}

	private DividerCardBinding(View root, Object[] bindings) {
		super(root, (android.widget.TextView) bindings[2], (com.google.android.material.button.MaterialButton) bindings[5]);
		// views of the layout that no field keeps
		android.widget.TextView subtitleText = (android.widget.TextView) bindings[4];
		com.google.android.material.divider.MaterialDivider divider = (com.google.android.material.divider.MaterialDivider) bindings[3];
		android.widget.ImageView iconView = (android.widget.ImageView) bindings[1];
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		synchronized (this) {
			// Bit 0x1 is the only flag used; while it is set, hasPendingBindings returns true
			// until executeBindings clears it.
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
		viewIdIndex.put(2131362310, 1);
		viewIdIndex.put(2131361998, 2);
		viewIdIndex.put(2131362166, 3);
		viewIdIndex.put(2131362099, 4);
		viewIdIndex.put(2131362098, 5);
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
