package app.ui.adapters;

import recycler.ViewHolderBase;

import android.view.View;

/**
 * Holder for the progress row. UserCreatedAdapter binds nothing into it.
 */
public final class DeletePlaceholderViewHolder extends ViewHolderBase {
    public static final int viewType = 0;

    public DeletePlaceholderViewHolder(View view) {
        super(view);
    }
}
