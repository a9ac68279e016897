/*
 * Abstract holder for a layout whose only kept view is a RecyclerView, stored once by the
 * constructor. inflate builds the layout and returns its binding.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {
  public static final int ZERO;

  public final RecyclerView itemList;

  static {
    ZERO = 0;
  }

  public RecyclerBinding(View _root,
      RecyclerView itemList) {
    super(null, _root, 0);
    this.itemList = itemList;
  }

  /** Inflates layout/fragment_learning (2131558477) into its binding through DataBindingUtil's mapper. */
  public static RecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558477, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
