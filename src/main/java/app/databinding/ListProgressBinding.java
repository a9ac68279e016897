/*
 * Abstract holder for a list screen with empty text, a loading indicator, a retry button and a
 * RecyclerView. The constructor stores each view once in a final field. inflate builds the layout
 * and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ListProgressBinding extends ViewDataBinding {
  public static final int ZERO;

  public final TextView emptyText;

  public final CircularProgressIndicator loadingIndicator;

  public final Button retryButton;

  public final RecyclerView itemList;

  static {
    ZERO = 0;
  }

  public ListProgressBinding(View _root,
      TextView emptyText, CircularProgressIndicator loadingIndicator, Button retryButton,
      RecyclerView itemList) {
    // A null component and zero observed fields mean that subclasses track no variables.
    super(null, _root, 0);
    this.emptyText = emptyText;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
    this.itemList = itemList;
  }

  /** Inflates layout/fragment_user_created_image (2131558501) into its binding through DataBindingUtil's mapper. */
  public static ListProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558501, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
