/*
 * Abstract binding holding one subclass-supplied view, anchorView, built with no binding component
 * and no observed fields.
 */
package app.databinding;

public abstract class DividerBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View anchorView;

    public DividerBaseBinding(android.view.View _root, android.view.View anchorView) {
        super(null, _root, 0);
        this.anchorView = anchorView;
    }
}
