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
 * Base of layout_pro_plan (ShimmerCardBinding). cancelButton is the plan content, shown once offerings
 * load; loadingIndicator and divider are the weekly and monthly plan cards; rootLayout is the shimmer
 * placeholder. The placeholder bars and icons are only type-checked.
 */
public abstract class ProPricingBinding extends ViewDataBinding {
   public final LinearLayout cancelButton;
   public final TextView discountText;
   public final TextView discountText2;
   public final ShimmerFrameLayout rootLayout;
   public final MaterialCardView divider;
   public final MaterialCardView loadingIndicator;
   public final ImageView submitButton;
   public final ImageView inputField;

   public ProPricingBinding(View root, View placeholder1, View placeholder2, View placeholder3, View placeholder4, ImageView planIcon, ImageView planIcon2, LinearLayout cancelButton, TextView discountText, TextView discountText2, ShimmerFrameLayout rootLayout, MaterialCardView divider, MaterialCardView loadingIndicator) {
      super(null, root, 0);
      this.cancelButton = cancelButton;
      this.discountText = discountText;
      this.discountText2 = discountText2;
      this.rootLayout = rootLayout;
      this.divider = divider;
      this.loadingIndicator = loadingIndicator;
      this.submitButton = planIcon;
      this.inputField = planIcon2;
   }

   /** Inflates layout/layout_pro_plan (2131558513) into its binding through DataBindingUtil's mapper. */
   public static ProPricingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, 2131558513, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
