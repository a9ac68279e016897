/*
 * Forwards focus changes to the listener held in the SearchView's t0 field, if one is set,
 * reporting the SearchView itself as the source rather than the child view that actually changed
 * focus.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView view;

    public SearchViewFocusListener(SearchView searchView) {
        this.view = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchView searchView = this.view;
        View.OnFocusChangeListener onFocusChangeListener = searchView.t0;
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(searchView, hasFocus);
        }
    }
}
