/*
 * Binds a form layout with sixteen view slots and no data variables. The public constructor maps
 * the views by id and passes seven of them to LoginFormBaseBinding: two text inputs, a view, a
 * progress indicator, two constraint layouts and a button. The rest are read only as locals. After
 * tagging the root it sets dirty flag 0x1 and requests a rebind, and executeBindings then just
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class EditFormBinding extends LoginFormBaseBinding {
	public EditFormBinding(View root) {
		// Sixteen slots means slot 0 for the root plus slots 1 to 15 from viewIdIndex, so adding a
		// view means raising this count and adding a table entry.
		this(root, ViewDataBinding.mapBindings(null, root, 16, null, viewIdIndex));
	}

	private EditFormBinding(View root, Object[] bindings) {
		// Arguments go by slot, not by parameter order: slot 7 becomes the first argument and slot
		// 15 the progress indicator. A view id absent from the layout leaves its slot null, and
		// null is then passed on.
		super(root, (com.google.android.material.textfield.TextInputEditText) bindings[7], (android.view.View) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[5], (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[15],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (android.widget.Button) bindings[8]);
		// views of the layout that no field keeps
		com.google.android.material.textfield.TextInputLayout secondInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
		android.widget.TextView headerText = (android.widget.TextView) bindings[2];
		android.widget.TextView subheaderText = (android.widget.TextView) bindings[3];
		com.google.android.material.textfield.TextInputLayout firstInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
		android.widget.TextView footerText = (android.widget.TextView) bindings[13];
		android.widget.TextView secondFooterText = (android.widget.TextView) bindings[14];
		android.widget.ImageView iconView = (android.widget.ImageView) bindings[11];
		android.widget.TextView iconText = (android.widget.TextView) bindings[12];
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// The field initializer has already set -1 by this point, because it runs after super
		// returns; this replaces it with the single dirty bit.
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
		viewIdIndex.put(2131362645, 1);
		viewIdIndex.put(2131362116, 2);
		viewIdIndex.put(2131362321, 3);
		viewIdIndex.put(2131362446, 4);
		viewIdIndex.put(2131362445, 5);
		viewIdIndex.put(2131362090, 6);
		viewIdIndex.put(2131362089, 7);
		viewIdIndex.put(2131362709, 8);
		viewIdIndex.put(2131362149, 9);
		viewIdIndex.put(2131362653, 10);
		viewIdIndex.put(2131362711, 11);
		viewIdIndex.put(2131362758, 12);
		viewIdIndex.put(2131362570, 13);
		viewIdIndex.put(2131362571, 14);
		viewIdIndex.put(2131362545, 15);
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
