/*
 * Handles the two buttons of an androidx AlertDialog on the home screen. Mode 0 shows an ad for
 * the current user, and any other mode identifies the user through ApiHelper; both close the
 * dialog afterwards.
 */
package app.ui.coroutines;

import android.view.View;

import app.subscription.ApiHelper;
import com.evmerix.app.ui.fragments.HomeFragment;
import com.evmerix.app.viewmodels.ImageGenerationViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;

    public HomeDialogClickListener(HomeFragment fragment, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;}
    @Override
    public final void onClick(View v) {switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Both the fragment and the dialog are checked before use, so a listener built
                // with either one null fails at this check on the first click rather than part way
                // through.
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                fragment.getImageGenerationViewModel().showAd(fragment.requireActivity(), fragment.userId);
                dialog.dismiss();               return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                // The user id is read from the fragment at click time, not at construction, so
                // later changes to fragment.userId are picked up.
                ApiHelper.identifyUser(fragment, fragment.userId);
                dialog.dismiss();
                return;
        }
    }
}
