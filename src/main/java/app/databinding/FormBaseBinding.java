package app.databinding;

public abstract class FormBaseBinding extends p1.f_2 {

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
     * Parameter order is not field order. formLayout and rootLayout share a type, so swapping them
     * still compiles. A MaterialButton would also fit the submit or cancel parameter, since both
     * of those types are its superclasses.
     */
    public FormBaseBinding(android.view.View _root, androidx.appcompat.widget.AppCompatButton submitButton, androidx.constraintlayout.widget.ConstraintLayout formLayout, com.google.android.material.textfield.TextInputLayout inputLayout, com.google.android.material.textfield.TextInputEditText inputField, android.view.View divider, android.widget.Button cancelButton, com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator, android.widget.RadioGroup optionGroup, com.google.android.material.button.MaterialButton confirmButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // The component is always null and the field count zero.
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
}
