package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * Holds the single list view of a layout.
 */
public abstract class RecyclerBinding extends LayoutBinding {
  public static final int ZERO;

  public final RecyclerView itemList;

  static {
    ZERO = 0;
  }

  public RecyclerBinding(View _root,
      RecyclerView itemList) {
    // The parent always receives null and 0 with the root.
    super(null, _root, 0);
    this.itemList = itemList;
  }
}
