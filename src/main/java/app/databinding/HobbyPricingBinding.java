package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of layout_hobby_plan (ShimmerListBinding). divider is the plan content, shown once offerings
 * load; cancelButton and inputField are the weekly and monthly plan cards; rootLayout is the shimmer
 * placeholder. The placeholder bars and icons are only type-checked.
 */
public abstract class HobbyPricingBinding extends ViewDataBinding {
   public final LinearLayout divider;
   public final TextView discountText;
   public final TextView discountText2;
   public final ShimmerFrameLayout rootLayout;
   public final MaterialCardView inputField;
   public final MaterialCardView cancelButton;
   public final ImageView submitButton;
   public final ImageView loadingIndicator;

   public HobbyPricingBinding(View root, View placeholder1, View placeholder2, View placeholder3, View placeholder4, ImageView planIcon, ImageView planIcon2, LinearLayout divider, TextView discountText, TextView discountText2, ShimmerFrameLayout rootLayout, MaterialCardView inputField, MaterialCardView cancelButton) {
      super(null, root, 0);
      this.divider = divider;
      this.discountText = discountText;
      this.discountText2 = discountText2;
      this.rootLayout = rootLayout;
      this.inputField = inputField;
      this.cancelButton = cancelButton;
      this.submitButton = planIcon;
      this.loadingIndicator = planIcon2;
   }

   /** Inflates layout/layout_hobby_plan (2131558510) into its binding through DataBindingUtil's mapper. */
   public static HobbyPricingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, 2131558510, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
