/*
 * Holds eight views of a settings form as final fields set once in the constructor: a button, two
 * constraint layouts, three text inputs, a divider view and a progress indicator. It also inflates
 * the matching layout through the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {
	public SettingsBindingBase(View root, android.widget.Button button, androidx.constraintlayout.widget.ConstraintLayout container, com.google.android.material.textfield.TextInputEditText input1, android.view.View divider, com.google.android.material.textfield.TextInputEditText input2, com.google.android.material.textfield.TextInputEditText input3, com.google.android.material.progressindicator.CircularProgressIndicator progress,
			androidx.constraintlayout.widget.ConstraintLayout contentLayout) {
		// A null component and zero local fields mean this binding observes nothing itself; the
		// eight views are passed in already found.
		super(null, root, 0);
		this.button = button;
		this.container = container;
		this.input1 = input1;
		this.divider = divider;
		this.input2 = input2;
		this.input3 = input3;
		this.progress = progress;
		this.contentLayout = contentLayout;
	}

	public static final int DEFAULT_FLAG = 0;
	public final android.widget.Button button;
	public final androidx.constraintlayout.widget.ConstraintLayout container;
	public final com.google.android.material.textfield.TextInputEditText input1;
	public final android.view.View divider;
	public final com.google.android.material.textfield.TextInputEditText input2;
	public final com.google.android.material.textfield.TextInputEditText input3;
	public final com.google.android.material.progressindicator.CircularProgressIndicator progress;
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

	/** Inflates layout/fragment_change_password (2131558461) into its binding through DataBindingUtil's mapper. */
	public static SettingsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// inflateInternal hands back whatever the mapper builds for the layout id, cast to
		// SettingsBindingBase. When attachToRoot is false, root only supplies layout params.
		return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558461, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
