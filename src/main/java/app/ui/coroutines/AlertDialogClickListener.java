/*
 * Handles clicks on the two buttons of an AlertDialog shown by a BaseFragment. The action is
 * chosen by the mode fixed at construction.
 */
package app.ui.coroutines;

import android.app.AlertDialog;
import android.view.View;

import app.subscription.ApiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseFragment fragment;
    public final AlertDialog dialog;

    public AlertDialogClickListener(BaseFragment fragment, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;}
    @Override
    public final void onClick(View v) {switch (this.mode) {
            // Mode 0 asks the fragment's image-generation view model to show an ad for the
            // fragment's current user, then closes the dialog.
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                fragment.getImageGenerationViewModel().showAd(fragment.requireActivity(), fragment.userId);
                dialog.dismiss();               return;
            // Any mode other than 0 identifies the fragment's user through ApiHelper, then closes
            // the dialog.
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ApiHelper.identifyUser(fragment, fragment.userId);
                dialog.dismiss();
                return;
        }
    }
}
