/*
 * Abstract binding that stores a TextView and a Button as titleView and actionButton. It inflates
 * its layout through the default mapper and returns the mapper's subclass typed as this base.
 */
package app.databinding;

public abstract class TitleButtonBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final android.widget.TextView titleView;
    public final android.widget.Button actionButton;

    /**
     * The views arrive already found by the subclass; a null component and zero observed fields go
     * to ViewDataBinding.
     */
    public TitleButtonBaseBinding(android.view.View _root, android.widget.TextView titleView, android.widget.Button actionButton) {
        super(null, _root, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    /** Inflates layout/layout_initialization_error (2131558511) into its binding through DataBindingUtil's mapper. */
    public static TitleButtonBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558511, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
