/*
 * Keeps the title text view and like button of a card layout as final fields; DividerCardBinding
 * finds these views and passes them in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
	public CardBindingBase(View root, android.widget.TextView title, com.google.android.material.button.MaterialButton likeButton) {
		super(null, root, 0);
		this.title = title;
		this.likeButton = likeButton;
	}

	public static final int DEFAULT_FLAG = 0;
	public final android.widget.TextView title;
	public final com.google.android.material.button.MaterialButton likeButton;
}
