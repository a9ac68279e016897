package app.ui.adapters;

import recycler.ViewHolderBase;

import android.view.View;

/**
 * Holder for the progress row. PromptAdapter binds nothing into it.
 */
public final class TryPlaceholderViewHolder extends ViewHolderBase {
    public static final int viewType = 0;

    public TryPlaceholderViewHolder(View view) {
        super(view);
    }
}
