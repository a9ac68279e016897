package app.databinding;

import app.base.BindingBase;

/**
 * Exposes only the title text and the progress indicator. Other views in the layout have no field
 * here.
 */
public abstract class StatusBindingBase extends BindingBase {
    
    public static final int FLAG_NONE = 0;
    
    public final android.widget.TextView titleText;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    
    public StatusBindingBase(
        android.view.View view,
        android.widget.TextView titleText,
        com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator) {
        super(null, view, FLAG_NONE);
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
    }
    
}
