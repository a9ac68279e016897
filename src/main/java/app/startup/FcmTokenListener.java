/*
 * Handles a completed Task<String> for MainActivity. A failure logs a warning with the task's
 * exception under the "MainActivity" tag. A success logs receipt and stores the result as the FCM
 * token.
 */
package app.startup;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.evmerix.app.ui.activity.MainActivity;

import timber.log.Timber;

public final class FcmTokenListener implements OnCompleteListener<String> {

    public final MainActivity activity;

    public FcmTokenListener (MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete (Task<String> task) {
        Context context = this.activity;
        if (!task.isSuccessful()) {
            Timber.Forest.tag("MainActivity").w(task.getException(), "Fetching FCM registration token failed");

        } else {
            String token = task.getResult();
            Timber.Forest.tag("MainActivity").d("FCM token received");
            // Mode 0 is MODE_PRIVATE, and apply() writes the preference asynchronously.
            context.getSharedPreferences("appMessage", 0).edit().putString("fcmToken", token).apply();
        }
    }
}
