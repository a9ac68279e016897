/*
 * Abstract binding that exposes six widgets of a paged layout as final fields: a ViewPager2, a
 * toggle group with previous and next buttons, a retry button and a circular progress indicator.
 * It also inflates its layout through the default mapper, so callers receive whichever subclass
 * that layout maps to.
 */
package app.databinding;

public abstract class ActionButtonsBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final com.google.android.material.button.MaterialButton nextButton;
    public final com.google.android.material.button.MaterialButtonToggleGroup buttonGroup;
    public final com.google.android.material.button.MaterialButton prevButton;
    public final androidx.appcompat.widget.AppCompatButton retryButton;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    public final androidx.viewpager2.widget.ViewPager2 pager;

    /**
     * The parameters run retry, prev, next, group, pager, progress, which differs from the field
     * order. prevButton and nextButton share a type, so a subclass that swaps them still compiles.
     */
    public ActionButtonsBaseBinding(android.view.View _root, androidx.appcompat.widget.AppCompatButton retryButton, com.google.android.material.button.MaterialButton prevButton, com.google.android.material.button.MaterialButton nextButton, com.google.android.material.button.MaterialButtonToggleGroup buttonGroup, androidx.viewpager2.widget.ViewPager2 pager, com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator) {
        // A null component and zero local fields mean nothing is observed for change.
        super(null, _root, 0);
        this.progressIndicator = progressIndicator;
        this.pager = pager;
        this.buttonGroup = buttonGroup;
        this.prevButton = prevButton;
        this.retryButton = retryButton;
        this.nextButton = nextButton;
    }

    /** Inflates layout/dialog_paywall_fullscreen (2131558454) into its binding through DataBindingUtil's mapper. */
    public static ActionButtonsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558454, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
