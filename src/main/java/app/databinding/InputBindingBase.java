/*
 * Keeps a text input and a button of a single-input form as final fields, and inflates the
 * matching layout through the default binding component; InputFormBinding supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputBindingBase extends ViewDataBinding {
	public InputBindingBase(View root, com.google.android.material.textfield.TextInputEditText input, android.widget.Button button) {
		super(null, root, 0);
		this.input = input;
		this.button = button;
	}

	public static final int DEFAULT_FLAG = 0;
	public final com.google.android.material.textfield.TextInputEditText input;
	public final android.widget.Button button;

	/** Inflates layout/fragment_reset_password (2131558487) into its binding through DataBindingUtil's mapper. */
	public static InputBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// The binding the mapper returns is cast to InputBindingBase through inflateInternal's
		// generic return type.
		return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558487, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
