/*
 * Holds, as public final fields, the contact form views that callers use directly. The fields are
 * filled once by the constructor. The static inflate builds the concrete binding for a layout
 * resource id and returns it as this base type.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ContactFormBindingBase extends ViewDataBinding {
    
    /**
     * Passed to ViewDataBinding as the number of locally observed fields, so zero fields are
     * tracked.
     */
    public static final int FLAG_NONE = 0;
    
    /**
     * Each reference is assigned once and keeps pointing at the view of the hierarchy this binding
     * was built for.
     */
    public final android.widget.LinearLayout container;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final android.widget.EditText nameField;
    public final android.widget.EditText emailField;
    public final android.widget.EditText phoneField;
    public final android.widget.EditText addressField;
    public final android.widget.EditText cityField;
    public final android.widget.EditText zipField;
    
    public ContactFormBindingBase(
        android.view.View view,
        android.widget.LinearLayout container,
        com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator,
        com.google.android.material.button.MaterialButton saveButton,
        android.widget.EditText nameField,
        android.widget.EditText emailField,
        android.widget.EditText phoneField,
        android.widget.EditText addressField,
        android.widget.EditText cityField,
        android.widget.EditText zipField) {
        // No binding component is given. The superclass constructor runs before any field below is
        // assigned.
        super(null, view, FLAG_NONE);
        this.container = container;
        this.progressIndicator = progressIndicator;
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.zipField = zipField;
    }
    

    /** Inflates layout/fragment_email_verification (2131558467) into its binding through DataBindingUtil's mapper. */
    public static ContactFormBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and it may be null.
        // The concrete class comes from the mapper's entry for this layout id.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558467, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
