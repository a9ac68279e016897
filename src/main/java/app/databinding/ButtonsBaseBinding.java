/*
 * Holds three views of a button layout as public final fields, set once from the subclass's id
 * lookup in ActionButtonsBinding. Its static inflate returns the binding that the library builds
 * for the layout with that id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ButtonsBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final AppCompatButton primaryButton;

    public final Button secondaryButton;

    public final TextView label;

    static {
        NONE = 0;
    }

    public ButtonsBaseBinding(View view, AppCompatButton primaryButton, Button secondaryButton, TextView label) {
        // Passes no binding component, and 0 as the count of observed local fields, which matches
        // the subclass refusing every field change.
        super(null, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.label = label;
    }

    public static ButtonsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding as this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558504, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
