/*
 * Holds the views of the discover feed screen: the grid, its empty text, the progress indicator
 * and the retry button. The static inflate builds the concrete binding through DataBindingUtil's
 * default component. The layout declares no variables, so the binding does no data binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base of fragment_discover (PagedListBinding): the feed grid, its empty text, progress and retry button.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final TextView emptyView;
   public final CircularProgressIndicator progressCircular;
   public final Button retryButton;

   public BaseItemBinding(View root, RecyclerView recyclerView, TextView emptyView, CircularProgressIndicator progressCircular, Button retryButton) {
      // No binding component and zero observed local fields are passed, because the layout
      // observes nothing.
      super(null, root, 0);
      this.recyclerView = recyclerView;
      this.emptyView = emptyView;
      this.progressCircular = progressCircular;
      this.retryButton = retryButton;
   }

   /** Inflates layout/fragment_discover (2131558465) into its binding through DataBindingUtil's mapper. */
   public static BaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // inflateInternal inflates the layout and looks up the binding class registered for it, so
      // the result is that concrete subclass.
      return ViewDataBinding.inflateInternal(inflater, 2131558465, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
