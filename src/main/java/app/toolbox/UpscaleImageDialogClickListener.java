/*
 * Each instance holds the fragment, the dialog to close and a mode. A click reads the fragment's
 * pendingPrompt at click time rather than at construction, so changes to the prompt made after the
 * dialog was built are seen.
 */
package app.toolbox;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.subscription.ApiHelper;

import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment;
import com.evmerix.app.viewmodels.ImageGenerationViewModel;

/**
 * Click listener for the upscale screen's dialog buttons. Mode 0 hands the pending prompt to the
 * image generation view model; any other mode passes it to ApiHelper. Both close the dialog.
 */
public final class UpscaleImageDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final UpscaleImageFragment fragment;
    public final AlertDialog dialog;

    public UpscaleImageDialogClickListener(UpscaleImageFragment upscaleImageFragment, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.fragment = upscaleImageFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Resolves the view model through the fragment's imageGenerationViewModel holder
                // and calls showAd with the host activity and prompt. requireActivity throws if
                // the fragment is detached, and in that case the dismiss below is skipped.
                AlertDialog alertDialog = this.dialog;
                UpscaleImageFragment upscaleImageFragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(upscaleImageFragment, "this$0");
                ((ImageGenerationViewModel) upscaleImageFragment.imageGenerationViewModel.getValue()).showAd(upscaleImageFragment.requireActivity(), upscaleImageFragment.pendingPrompt);
                alertDialog.dismiss();
                break;
            default:
                AlertDialog alertDialog2 = this.dialog;
                UpscaleImageFragment upscaleImageFragment2 = this.fragment;
                Intrinsics.checkParameterIsNotNull(upscaleImageFragment2, "this$0");
                // identifyUser receives the fragment and the prompt. The dialog is dismissed only
                // if that call returns normally.
                ApiHelper.identifyUser(upscaleImageFragment2, upscaleImageFragment2.pendingPrompt);
                alertDialog2.dismiss();
                break;
        }
    }
}
