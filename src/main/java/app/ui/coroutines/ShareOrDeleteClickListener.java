/*
 * One listener class serves two unrelated buttons, and which constructor is used sets the
 * behavior. The ResultFragment constructor gives a share button that runs an upload job, and the
 * ImagesFragment constructor gives a delete confirmation that runs a delete job. The shared fields
 * hold different kinds of values in each mode, and onClick casts them back.
 */
package app.ui.coroutines;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import app.ui.coroutines2.DeleteDocumentJob;
import app.ui.coroutines2.ImagesFragment;
import com.evmerix.app.ui.fragments.ResultFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOrDeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment target;
    /**
     * argument is the image URL in mode 0 and the document id in mode 1; view is the share Button
     * in mode 0 and the AlertDialog in mode 1.
     */
    public final String argument;
    public final KeyEvent.Callback view;

    public ShareOrDeleteClickListener(ImagesFragment fragment, String documentId, androidx.appcompat.app.AlertDialog dialog) {
        this.mode = 1;
        this.target = fragment;
        this.argument = documentId;
        this.view = dialog;
    }

    public ShareOrDeleteClickListener(ResultFragment resultFragment, Button shareButton, String originUrl) {
        this.mode = 0;
        this.target = resultFragment;
        this.view = shareButton;
        this.argument = originUrl;
    }
    @Override
    public final void onClick(View v) {Fragment fragment=this.target;
        switch (this.mode) {
            // These casts hold because each constructor pairs its mode with the matching fragment
            // and view types.
            case 0:               ResultFragment resultFragment = (ResultFragment) fragment;              Button button = (Button) view;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                Intrinsics.checkNotNullParameter(button, "$shareButton");
                Intrinsics.checkNotNullParameter(argument, "$imageUrl");
                // The upload runs in the fragment's lifecycle scope, so it is cancelled when the
                // fragment is destroyed; the button and URL are handed to the job.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(resultFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ShareFeedUploadJob(resultFragment, button, argument).upload(cont));               return;
            // Only the ImagesFragment constructor sets mode 1, so this is the delete path.
            default:              ImagesFragment imagesFragment = (ImagesFragment) fragment;              androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) view;
                Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                Intrinsics.checkNotNullParameter(argument, "$documentId");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The scope here comes from imagesFragment's view lifecycle owner, unlike the share path, which takes
                // the fragment itself. The dialog is dismissed right after the job is handed off.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(imagesFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new DeleteDocumentJob(imagesFragment, argument, null).invoke(scope, cont));
                dialog.dismiss();               return;
        }
    }
}
