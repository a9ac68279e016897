/*
 * Abstract holder for a tabbed screen with an action button, an avatar, a progress indicator, a
 * TabLayout, a title and a ViewPager2. The six views passed to the constructor go into final
 * fields set once. Three more TextViews are plain mutable fields that the constructor leaves null.
 * inflate builds the layout and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public static final int ZERO;

  public final Button actionButton;

  public final ShapeableImageView avatarImage;

  public final CircularProgressIndicator progressIndicator;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final ViewPager2 viewPager;

  /** Header texts of the profile (slots 1, 7 and 8: tab_header, tab_item, tab_usdt), set by the concrete binding. */
  public TextView emailAdress;

  /**
   * Like emailAdress, this field and balanceText are not set by this constructor and stay null
   * until assigned after super returns.
   */
  public TextView phoneNumber;

  public TextView balanceText;

  static {
    ZERO = 0;
  }

  public TabPagerBinding(View _root,
      Button actionButton, ShapeableImageView avatarImage, CircularProgressIndicator progressIndicator,
      TabLayout tabLayout, TextView titleText, ViewPager2 viewPager) {
    // A null component and zero observable fields mean subclasses observe nothing.
    super(null, _root, 0);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.progressIndicator = progressIndicator;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /** Inflates layout/fragment_user (2131558500) into its binding through DataBindingUtil's mapper. */
  public static TabPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558500, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
