package app.compat;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import kotlin.jvm.functions.Function1;

/**
 * One end-of-animation runnable for two uses, chosen by kind: 18 hides the loading overlay and
 * lets touches through the window again; 20 hands the view to an end action.
 */
public final class IndexedRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final Object target;

    public IndexedRunnable(View view, int kind, Object target) {
        this.view = view;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 18) {
            this.view.setVisibility(View.GONE);
            // Set while the overlay was shown.
            ((Activity) this.target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            ((Function1) this.target).invoke(this.view);
        }
    }
}
