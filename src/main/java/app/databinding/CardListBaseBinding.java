/*
 * Abstract binding with no views; it forwards component, root and observed-field count to
 * ViewDataBinding and sets DEFAULT_FLAG to 0.
 */
package app.databinding;

import android.view.View;

public abstract class CardListBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public CardListBaseBinding(Object _bindingComponent, View _root,
                          int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
