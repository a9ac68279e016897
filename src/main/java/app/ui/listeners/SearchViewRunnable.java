/*
 * Deferred work for a SearchView, picked by kind: 0 calls its u method, and any other value clears
 * the cursor of x0, but only when x0 is a SuggestionsAdapter; otherwise nothing happens.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import cursoradapter.CursorAdapter;

public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView view;

    public SearchViewRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        this.view = searchView;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SearchView searchView = this.view;
        switch (kind) {
            case 0:
                searchView.u();
                return;
            default:
                CursorAdapter adapter = searchView.x0;
                if (adapter instanceof SuggestionsAdapter) {
                    adapter.changeCursor(null);
                    return;
                }
                return;
        }
    }
}
