/*
 * Runnable that performs one of three actions on MainActivity, chosen by switchIndex: 0 fades the
 * loading overlay out, 1 fades it in, and any other value makes the window ignore touches. Case 1
 * passes a new AnimationRunnable with index 2 as the fade-in's start action, so touches are
 * blocked as the overlay begins to appear.
 */
package app.startup;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.compat.IndexedRunnable;

import com.evmerix.app.ui.activity.MainActivity;

public final class AnimationRunnable implements Runnable {
    /**
     * Selects the branch in run(). Every value other than 0 and 1 falls into the touch-blocking
     * default.
     */
    public final int switchIndex;
    public final MainActivity activity;

    public AnimationRunnable(MainActivity mainActivity, int i) {
        this.switchIndex = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.switchIndex;
        MainActivity mainActivity2 = this.activity;
        switch (i) {
            case 0: {
                // Fade out the overlay if it is visible.
                View view = mainActivity2.loadingOverlay;
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    // The 300 ms fade ends by running an IndexedRunnable built from the overlay,
                    // index 18 and the activity.
                    view.animate().alpha(0.0F).setDuration(300L)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withEndAction(new IndexedRunnable(view, 18, mainActivity2)).start();
                }
                return;
            }
            case 1: {
                // Fade in the overlay if it is not visible.
                View view = mainActivity2.loadingOverlay;
                if (view != null && view.getVisibility() != View.VISIBLE) {
                    // Alpha is reset to 0 before the view is made visible, so it does not flash at
                    // its old opacity before the animation starts.
                    view.setAlpha(0.0F);
                    view.setVisibility(View.VISIBLE);
                    view.animate().alpha(1.0F).setDuration(300L)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withStartAction(new AnimationRunnable(mainActivity2, 2)).start();
                }
                return;
            }
            default: {
                // Block touches on the window.
                mainActivity2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
        }
    }
}
