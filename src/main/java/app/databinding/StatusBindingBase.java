/*
 * Holds a status view's title text and progress indicator as public final fields, and offers a
 * static inflate that builds the concrete binding for a layout id.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBindingBase extends ViewDataBinding {
    
    /**
     * Zero observed fields are declared to ViewDataBinding.
     */
    public static final int FLAG_NONE = 0;
    
    /**
     * Set once in the constructor and never reassigned.
     */
    public final android.widget.TextView titleText;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    
    public StatusBindingBase(
        android.view.View view,
        android.widget.TextView titleText,
        com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator) {
        // The superclass is constructed without a binding component before the two fields are
        // assigned.
        super(null, view, FLAG_NONE);
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
    }
    

    /** Inflates layout/fragment_splash (2131558494) into its binding through DataBindingUtil's mapper. */
    public static StatusBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout parameters. The class returned
        // depends on the mapper's entry for this layout id.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558494, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
