/*
 * Abstract holder for a screen with a logo, a bottom navigation view, a toolbar, title and
 * subtitle texts, and a content row. The constructor stores each view once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavBinding extends ViewDataBinding {
  /**
   * Unlike the sibling bindings, this constant is set inline rather than in a static block; the
   * value is the same 0.
   */
  public static final int ZERO = 0;

  public final ImageView logoImage;

  public final BottomNavigationView bottomNav;

  public final TextView subtitleText;

  public final LinearLayout contentRow;

  public final Toolbar toolbar;

  public final TextView titleText;

  public MainNavBinding(View _root,
      ImageView logoImage, BottomNavigationView bottomNav, TextView subtitleText,
      LinearLayout contentRow, Toolbar toolbar, TextView titleText) {
    // No binding component and zero observed fields.
    super(null, _root, 0);
    this.logoImage = logoImage;
    this.bottomNav = bottomNav;
    this.subtitleText = subtitleText;
    this.contentRow = contentRow;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
