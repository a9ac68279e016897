package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the form widgets a subclass picks out of its layout. Each field is final and is set only
 * in this constructor.
 */
public abstract class FormFieldsBindingBase extends ViewDataBinding {
    
    public static final int FLAG_NONE = 0;
    
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final android.widget.ImageButton clearButton;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator;
    public final android.widget.TextView headerText;
    public final android.widget.Button submitButton;
    public final android.widget.TextView footerText;
    
    /**
     * There are two TextInputEditText and two TextView parameters. A subclass that swaps either
     * pair still compiles, so every super call must keep exactly this order.
     */
    public FormFieldsBindingBase(
        android.view.View view,
        androidx.appcompat.widget.AppCompatCheckBox checkBox,
        com.google.android.material.textfield.TextInputEditText firstInput,
        android.widget.ImageButton clearButton,
        com.google.android.material.textfield.TextInputEditText secondInput,
        com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator,
        android.widget.TextView headerText,
        android.widget.Button submitButton,
        android.widget.TextView footerText) {
        super(null, view, FLAG_NONE);
        this.checkBox = checkBox;
        this.firstInput = firstInput;
        this.clearButton = clearButton;
        this.secondInput = secondInput;
        this.loadingIndicator = loadingIndicator;
        this.headerText = headerText;
        this.submitButton = submitButton;
        this.footerText = footerText;
    }
    

    /** Inflates layout/fragment_sign_up (2131558492) into its binding through DataBindingUtil's mapper. */
    public static FormFieldsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558492, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
