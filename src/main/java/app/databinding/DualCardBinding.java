/*
 * Abstract holder for two card views, each kept in a final field that the constructor sets once,
 * with no binding component and no observed fields passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DualCardBinding extends ViewDataBinding {
  public static final int ZERO;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  static {
    ZERO = 0;
  }

  public DualCardBinding(View _root, MaterialCardView firstCard, MaterialCardView secondCard) {
    super(null, _root, 0);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }
}
