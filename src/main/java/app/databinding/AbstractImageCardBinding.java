package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import p1.f_2;

/**
 * Holds five views, each stored once as passed. None is null-checked.
 */
public abstract class AbstractImageCardBinding extends f_2 {
   public final TextView titleText;
   public final Button button;
   public final ImageView leftIcon;
   public final MaterialCardView cardView;
   public final ImageView rightIcon;
   public static final int noFlags = 0;
   /**
    * leftIcon and rightIcon are both ImageView, so swapping the two arguments compiles and binds
    * them crosswise.
    */
   public AbstractImageCardBinding(View rootView, ImageView leftIcon, Button button, ImageView rightIcon, MaterialCardView cardView, TextView titleText) {
      super(null, rootView, 0);
      this.leftIcon = leftIcon;
      this.button = button;
      this.rightIcon = rightIcon;
      this.cardView = cardView;
      this.titleText = titleText;
   }
}
