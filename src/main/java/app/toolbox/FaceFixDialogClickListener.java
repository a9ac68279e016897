/*
 * Handles clicks on the two buttons of a face fix dialog. The mode chooses the action, and either
 * way the dialog is dismissed afterwards. Mode 0 asks the image generation view model to show an
 * ad for the host activity, passing the fragment's pending prompt. Any other mode passes that
 * prompt to ApiHelper.identifyUser.
 */
package app.toolbox;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment;
import com.evmerix.app.viewmodels.ImageGenerationViewModel;

import app.subscription.ApiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FaceFixDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final FixFaceFragment fragment;
    public final AlertDialog dialog;

    public FaceFixDialogClickListener(FixFaceFragment fixFaceFragment, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.fragment = fixFaceFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        FixFaceFragment fixFaceFragment = this.fragment;
        switch (mode) {
            case 0:
                // The later requireActivity call throws IllegalStateException if the fragment is
                // no longer attached when the button is tapped.
                Intrinsics.checkNotNullParameter(fixFaceFragment, "this$0");
                ((ImageGenerationViewModel) fixFaceFragment.imageGenerationViewModel.getValue()).showAd(fixFaceFragment.requireActivity(), fixFaceFragment.pendingPrompt);
                // Runs only after showAd returns, so the dialog stays open if that call throws.
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(fixFaceFragment, "this$0");
                ApiHelper.identifyUser(fixFaceFragment, fixFaceFragment.pendingPrompt);
                dialog.dismiss();
                return;
        }
    }
}
