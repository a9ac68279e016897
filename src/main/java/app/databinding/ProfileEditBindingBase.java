/*
 * Holds, as public final fields, the profile editing views that callers use. The fields are set
 * once by the constructor. The static inflate creates the concrete binding for a layout id and
 * returns it as this base type.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBindingBase extends ViewDataBinding {
    
    /**
     * Passed to ViewDataBinding as the number of locally observed fields; zero means none.
     */
    public static final int FLAG_NONE = 0;
    
    /**
     * Declared as plain View, so any view type may fill this field.
     */
    public final android.view.View separator;
    public final com.google.android.material.textfield.TextInputEditText titleInput;
    public final android.widget.ImageButton closeButton;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final com.google.android.material.progressindicator.CircularProgressIndicator savingIndicator;
    public final android.widget.Button saveButton;
    /**
     * Typed as ConstraintLayout, so the view passed in must be one.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    
    public ProfileEditBindingBase(
        android.view.View view,
        android.view.View separator,
        com.google.android.material.textfield.TextInputEditText titleInput,
        android.widget.ImageButton closeButton,
        com.google.android.material.textfield.TextInputEditText nameInput,
        com.google.android.material.textfield.TextInputEditText emailInput,
        com.google.android.material.imageview.ShapeableImageView avatarImage,
        com.google.android.material.progressindicator.CircularProgressIndicator savingIndicator,
        android.widget.Button saveButton,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout) {
        // No binding component is supplied, and the superclass is set up before these fields are
        // assigned.
        super(null, view, FLAG_NONE);
        this.separator = separator;
        this.titleInput = titleInput;
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.avatarImage = avatarImage;
        this.savingIndicator = savingIndicator;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
    }
    

    /** Inflates layout/fragment_edit_user_info (2131558466) into its binding through DataBindingUtil's mapper. */
    public static ProfileEditBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and may be null. The mapper
        // entry for this layout id decides which concrete class is built.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558466, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
