/*
 * Abstract card binding that adds no members and passes component, root and observed-field count
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {

    public CardBaseBinding(Object _bindingComponent, View _root,
                          int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
