/*
 * Binds a single-input form with six view slots and no data variables. The constructor maps views
 * by id and passes the text input in slot 4 and the button in slot 5 to InputBindingBase. The
 * header, subheader and input layout stay as locals. It then marks dirty flag 0x1 and requests a
 * rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class InputFormBinding extends InputBindingBase {
	public InputFormBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndex));
	}

	private InputFormBinding(View root, Object[] bindings) {
		super(root, (com.google.android.material.textfield.TextInputEditText) bindings[4], (android.widget.Button) bindings[5]);
		// views of the layout that no field keeps
		com.google.android.material.textfield.TextInputLayout inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
		android.widget.TextView subheaderText = (android.widget.TextView) bindings[2];
		android.widget.TextView headerText = (android.widget.TextView) bindings[1];
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		// The root's plain tag was cleared just above once mapBindings had read the views;
		// setRootTag now links this binding to the root so DataBindingUtil.getBinding can find it.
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
		viewIdIndex.put(2131362574, 1);
		viewIdIndex.put(2131362321, 2);
		viewIdIndex.put(2131362191, 3);
		viewIdIndex.put(2131362190, 4);
		viewIdIndex.put(2131362575, 5);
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
		// Every id is refused, since this binding holds no variables.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
