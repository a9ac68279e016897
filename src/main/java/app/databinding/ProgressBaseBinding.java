/*
 * Adds only DEFAULT_FLAG, set to 0, to ViewDataBinding; its constructor forwards component, root
 * and observed-field count unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class ProgressBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public ProgressBaseBinding(Object _bindingComponent, View _root,
                          int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
