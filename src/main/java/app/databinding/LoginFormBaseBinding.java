/*
 * Abstract binding for a screen with email and password fields, a progress indicator, a separator
 * and a next button in two ConstraintLayouts. It stores seven views as final fields and inflates
 * its layout through the default mapper.
 */
package app.databinding;

public abstract class LoginFormBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final com.google.android.material.textfield.TextInputEditText passwordField;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    public final android.view.View separator;
    public final android.widget.Button nextButton;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final com.google.android.material.textfield.TextInputEditText emailField;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * Arguments arrive as email, separator, password, progress, content, footer, next. emailField
     * and passwordField share a type, as do the two layouts, so a subclass that swaps either pair
     * still compiles.
     */
    public LoginFormBaseBinding(android.view.View _root, com.google.android.material.textfield.TextInputEditText emailField, android.view.View separator, com.google.android.material.textfield.TextInputEditText passwordField, com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout footerLayout, android.widget.Button nextButton) {
        // Zero local fields, so no model object is observed.
        super(null, _root, 0);
        this.passwordField = passwordField;
        this.progressIndicator = progressIndicator;
        this.separator = separator;
        this.nextButton = nextButton;
        this.footerLayout = footerLayout;
        this.emailField = emailField;
        this.contentLayout = contentLayout;
    }

    /** Inflates layout/fragment_password_recovery (2131558484) into its binding through DataBindingUtil's mapper. */
    public static LoginFormBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Callers get the mapper's subclass typed as this base; a mismatch throws
        // ClassCastException here.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558484, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
