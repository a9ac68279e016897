/*
 * Exposes a search screen's views as public final fields: an EditText, a RecyclerView, a progress
 * indicator, a TextView and a button. The static inflate() creates the binding for one layout
 * through the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchBinding extends ViewDataBinding {
   public final Button retryButton;
   public final TextView emptyView;
   public final CircularProgressIndicator progressbar;
   public final RecyclerView rvExplorePrompt;
   public final EditText searchEditText;
   public static final int noFlags = 0;
   /**
    * Parameters are matched by position, not by name. textView becomes emptyView,
    * progressIndicator becomes progressbar, button becomes retryButton, recyclerView becomes
    * rvExplorePrompt and editText becomes searchEditText.
    */
   public AbstractSearchBinding(View rootView, TextView textView, CircularProgressIndicator progressIndicator, Button button, RecyclerView recyclerView, EditText editText) {
      super(null, rootView, 0);
      this.emptyView = textView;
      this.progressbar = progressIndicator;
      this.retryButton = button;
      this.rvExplorePrompt = recyclerView;
      this.searchEditText = editText;
   }

   /** Inflates layout/fragment_explore_prompt (2131558470) into its binding through DataBindingUtil's mapper. */
   public static AbstractSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558470, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }
}
