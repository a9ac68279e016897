/*
 * Abstract holder for a list with a title, an icon image, a loading indicator and a RecyclerView.
 * The constructor stores each view once in a final field and registers no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ListImageBinding extends ViewDataBinding {
  public static final int ZERO;

  public final TextView titleText;

  public final ImageView iconImage;

  public final CircularProgressIndicator loadingIndicator;

  public final RecyclerView itemList;

  static {
    ZERO = 0;
  }

  public ListImageBinding(View _root,
      TextView titleText, ImageView iconImage, CircularProgressIndicator loadingIndicator,
      RecyclerView itemList) {
    // Zero observable fields are registered here.
    super(null, _root, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.loadingIndicator = loadingIndicator;
    this.itemList = itemList;
  }
}
