/*
 * Holds five views of a card screen as public final fields: a title text, a button, a card
 * container and two icons. A concrete subclass finds them in the inflated tree and passes them up.
 * inflate() lets the default component build that subclass for one layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
   public final TextView titleText;
   public final Button button;
   public final ImageView leftIcon;
   public final MaterialCardView cardView;
   public final ImageView rightIcon;
   public static final int noFlags = 0;
   public AbstractCardBinding(View rootView, ImageView leftIcon, Button button, ImageView rightIcon, MaterialCardView cardView, TextView titleText) {
      // Passes no binding component and zero observed local fields, so the base tracks no field
      // changes for this binding.
      super(null, rootView, 0);
      this.leftIcon = leftIcon;
      this.button = button;
      this.rightIcon = rightIcon;
      this.cardView = cardView;
      this.titleText = titleText;
   }

   /** Inflates layout/fragment_fix_face (2131558471) into its binding through DataBindingUtil's mapper. */
   public static AbstractCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // inflateInternal() is generic, so its result is cast to AbstractCardBinding on return. A
      // different binding class for that layout would throw ClassCastException here.
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558471, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }
}
