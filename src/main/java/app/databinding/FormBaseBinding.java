/*
 * Abstract binding for a form with a text input, a radio group, several buttons and a loading
 * indicator; it keeps ten views as final fields and inflates its layout via the default mapper.
 * Subclasses find the views themselves and pass them in by position, and this class only stores
 * them.
 */
package app.databinding;

public abstract class FormBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator;
    public final android.widget.RadioGroup optionGroup;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    public final android.widget.Button cancelButton;
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final com.google.android.material.textfield.TextInputEditText inputField;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    /**
     * The argument order (submit, form, input layout, field, divider, cancel, loading, options,
     * confirm, root) differs from the field order. formLayout and rootLayout share a type, so a
     * swap between them compiles silently.
     */
    public FormBaseBinding(android.view.View _root, androidx.appcompat.widget.AppCompatButton submitButton, androidx.constraintlayout.widget.ConstraintLayout formLayout, com.google.android.material.textfield.TextInputLayout inputLayout, com.google.android.material.textfield.TextInputEditText inputField, android.view.View divider, android.widget.Button cancelButton, com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator, android.widget.RadioGroup optionGroup, com.google.android.material.button.MaterialButton confirmButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // No component and no observed fields, so no change listeners are set up.
        super(null, _root, 0);
        this.loadingIndicator = loadingIndicator;
        this.optionGroup = optionGroup;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.formLayout = formLayout;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
    }

    /** Inflates layout/dialog_report (2131558455) into its binding through DataBindingUtil's mapper. */
    public static FormBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The cast to this base type throws ClassCastException if the mapper returns a binding of
        // another class for that id.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558455, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
