package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import binding.LayoutBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the header, tab strip and pager views of the tab layout. Subclasses pass them in already
 * cast.
 */
public abstract class TabPagerBinding extends LayoutBinding {
  public static final int ZERO;

  public final Button actionButton;

  public final ShapeableImageView avatarImage;

  public final CircularProgressIndicator progressIndicator;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final ViewPager2 viewPager;

  static {
    ZERO = 0;
  }

  /**
   * The parent always receives null and 0 besides the root, whatever the subclass.
   */
  public TabPagerBinding(View _root,
      Button actionButton, ShapeableImageView avatarImage, CircularProgressIndicator progressIndicator,
      TabLayout tabLayout, TextView titleText, ViewPager2 viewPager) {
    super(null, _root, 0);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.progressIndicator = progressIndicator;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
