/*
 * Holds nine views of a form layout as final fields, passed in by a subclass such as
 * ListingFormBinding after it has mapped them. A static inflate builds the matching binding from a
 * layout resource.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
	public FormBindingBase(View root, android.widget.Button submitButton, android.view.View overlayView, android.widget.EditText firstInput, android.widget.ImageButton imageButton, android.widget.EditText secondInput, com.google.android.material.imageview.ShapeableImageView imageView,
			com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.Button cancelButton) {
		// A null binding component and zero observed local fields go to ViewDataBinding, in line
		// with ListingFormBinding's onFieldChange returning false.
		super(null, root, 0);
		this.submitButton = submitButton;
		this.overlayView = overlayView;
		this.firstInput = firstInput;
		this.imageButton = imageButton;
		this.secondInput = secondInput;
		this.imageView = imageView;
		this.progressIndicator = progressIndicator;
		this.contentLayout = contentLayout;
		this.cancelButton = cancelButton;
	}

	public static final int DEFAULT_FLAG = 0;
	public final android.widget.Button submitButton;
	public final android.view.View overlayView;
	public final android.widget.EditText firstInput;
	public final android.widget.ImageButton imageButton;
	public final android.widget.EditText secondInput;
	public final com.google.android.material.imageview.ShapeableImageView imageView;
	public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	public final android.widget.Button cancelButton;

	/** Inflates layout/fragment_personal_info (2131558485) into its binding through DataBindingUtil's mapper. */
	public static FormBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// inflateInternal is generic, so the binding the mapper builds is cast to FormBindingBase
		// here; a mapper returning another type fails with ClassCastException. When attachToRoot
		// is false, root only supplies layout params.
		return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558485, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
