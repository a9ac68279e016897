/*
 * Keeps the single TextView of a text-only layout as a public final field, set once by a concrete
 * subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
   public static final int noFlags = 0;
   public final TextView textView;
   public AbstractTextBinding(View rootView, TextView textView) {
      super(null, rootView, 0);
      this.textView = textView;
   }
}
