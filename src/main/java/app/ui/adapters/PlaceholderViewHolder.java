package app.ui.adapters;

import recycler.ViewHolderBase;

import android.view.View;

/**
 * Holder for the progress row. ImageAdapter binds no data into it.
 */
public final class PlaceholderViewHolder extends ViewHolderBase {
    public static final int viewType = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
