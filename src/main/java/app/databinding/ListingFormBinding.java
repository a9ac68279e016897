/*
 * Binds a form layout with twenty-three view slots and no data variables to FormBindingBase. The
 * constructor maps views by id and passes nine of them to the base: two buttons, an overlay view,
 * two text fields, an image button, a shapeable image, a progress indicator and a content layout.
 * The headers, labels, containers and footer texts are held only as locals. It then tags the root,
 * sets dirty flag 0x1 and requests a rebind; executeBindings just clears the flag, so rebinds
 * change no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ListingFormBinding extends FormBindingBase {
	public ListingFormBinding(View root) {
		// Twenty-three slots: slot 0 is the root, and viewIdIndex fills slots 1 to 22.
		this(root, ViewDataBinding.mapBindings(null, root, 23, null, viewIdIndex));
	}

	private ListingFormBinding(View root, Object[] bindings) {
		// Slot to field: 15 submitButton, 16 overlayView, 9 firstInput, 6 imageButton, 12
		// secondInput, 5 imageView, 22 progressIndicator, 17 contentLayout and 14 cancelButton.
		// Each cast throws ClassCastException if the layout holds another view type at that id.
		super(root, (android.widget.Button) bindings[15], (android.view.View) bindings[16], (android.widget.EditText) bindings[9], (android.widget.ImageButton) bindings[6], (android.widget.EditText) bindings[12], (com.google.android.material.imageview.ShapeableImageView) bindings[5],
				(com.google.android.material.progressindicator.CircularProgressIndicator) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (android.widget.Button) bindings[14]);
		// views of the layout that no field keeps
		android.widget.TextView firstInputLabel = (android.widget.TextView) bindings[8];
		android.widget.LinearLayout firstInputContainer = (android.widget.LinearLayout) bindings[7];
		android.widget.TextView subheaderText = (android.widget.TextView) bindings[3];
		android.widget.LinearLayout actionsLayout = (android.widget.LinearLayout) bindings[13];
		android.widget.TextView headerText = (android.widget.TextView) bindings[2];
		androidx.constraintlayout.widget.ConstraintLayout headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		android.widget.TextView secondInputLabel = (android.widget.TextView) bindings[11];
		android.widget.LinearLayout secondInputContainer = (android.widget.LinearLayout) bindings[10];
		android.widget.TextView footerText = (android.widget.TextView) bindings[20];
		android.widget.TextView secondFooterText = (android.widget.TextView) bindings[21];
		android.widget.ImageView iconView = (android.widget.ImageView) bindings[18];
		android.widget.TextView iconText = (android.widget.TextView) bindings[19];
		android.widget.RelativeLayout imageContainer = (android.widget.RelativeLayout) bindings[4];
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
		viewIdIndex.put(2131362513, 1);
		viewIdIndex.put(2131362510, 2);
		viewIdIndex.put(2131362321, 3);
		viewIdIndex.put(2131362803, 4);
		viewIdIndex.put(2131362540, 5);
		viewIdIndex.put(2131362311, 6);
		viewIdIndex.put(2131362253, 7);
		viewIdIndex.put(2131362252, 8);
		viewIdIndex.put(2131362254, 9);
		viewIdIndex.put(2131362516, 10);
		viewIdIndex.put(2131362515, 11);
		viewIdIndex.put(2131362517, 12);
		viewIdIndex.put(2131362345, 13);
		viewIdIndex.put(2131362659, 14);
		viewIdIndex.put(2131362105, 15);
		viewIdIndex.put(2131362149, 16);
		viewIdIndex.put(2131362651, 17);
		viewIdIndex.put(2131362711, 18);
		viewIdIndex.put(2131362758, 19);
		viewIdIndex.put(2131362570, 20);
		viewIdIndex.put(2131362571, 21);
		viewIdIndex.put(2131362545, 22);
	}
	/**
	 * The initial -1 is overwritten with 1 in the constructor body, since field initializers run
	 * before that body.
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
