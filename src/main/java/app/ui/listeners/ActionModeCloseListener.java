/*
 * Tracks one animation run on an ActionBarContextView: start clears the cancelled flag and calls a
 * on the view, cancel marks the run, and end applies the stored visibility through b only for runs
 * that were not cancelled.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import animation.ViewAnimatorListener;

public final class ActionModeCloseListener implements ViewAnimatorListener {

    public final ActionBarContextView contextView;
    public boolean cancelled;
    public int visibility;

    public ActionModeCloseListener (ActionBarContextView contextView) {
        this.contextView = contextView;
        this.cancelled = Boolean.FALSE;
    }

    @Override
    public final void onAnimationEnd() {
        // A cancelled run skips the cleanup, so L keeps its value and b is not called.
        if (cancelled) {
            return;
        }
        contextView.L = null;
        ActionBarContextView.b(contextView, visibility);
    }

    @Override
    public final void onAnimationCancel(View view) {
        cancelled = true;
    }

    @Override
    public final void onAnimationStart() {
        ActionBarContextView.a(contextView);
        cancelled = false;
    }
}
