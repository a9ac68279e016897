/*
 * Serves two buttons on a detailed discover-image screen. Mode 0 toggles the like on the shown
 * image for the current user, and any other mode shares a link to that image as plain text. Both
 * paths read the fragment's imageDocument, and the like path also reads its userId, so these must
 * be set before a click arrives or the click throws.
 */
package app.ui.coroutines;

import android.content.Intent;
import android.view.View;

import com.evmerix.app.model.ImageDocument;
import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment;
import com.evmerix.app.viewmodels.LikeViewModel;
import app.viewmodels.coroutines.ToggleLikeCoroutine;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverImageClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailedDiscoverImageFragment fragment;

    public DiscoverImageClickListener(DetailedDiscoverImageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;}
    @Override

    public final void onClick(View v) {switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                LikeViewModel likeViewModel = fragment.getLikeViewModel();
                ImageDocument imageDocument = fragment.imageDocument;
                // An unset imageDocument is treated as an uninitialized late property: the call
                // throws and no like is started.
                if (imageDocument == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageDocument");
                    throw null;
                }
                String imageId = imageDocument.getImageId();
                String userId = fragment.userId;
                // The same rule holds for userId: if it is unset, the click throws before any
                // coroutine is launched.
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                }
                likeViewModel.getClass();
                Intrinsics.checkNotNullParameter(imageId, "imageId");
                // The toggle runs as a coroutine in the like view model's scope, so it outlives
                // the clicked view but ends with the view model; the listener returns without
                // waiting for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(likeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ToggleLikeCoroutine(likeViewModel, imageId, userId).run(cont));               return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ImageDocument imageDocument2 = fragment.imageDocument;
                if (imageDocument2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageDocument");
                    throw null;
                }
                // trimIndent strips the common leading whitespace and the blank first and last
                // lines, leaving a multi-line message with the image's id embedded in the share
                // link.
                String shareText = kotlin.text.StringsKt.trimIndent("\n        Check out this amazing AI-generated image!\n        \n        Open in Imagin8: " + ("https://share.example/image?id=" + imageDocument2.getImageId()) + "\n        \n        Don't have Imagin8? Get it now:\n        https://download.example/app\n    ");                Intent intent = new Intent();              intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                // Wrapping the SEND intent in a chooser makes the system ask which app to share
                // with on each click.
                fragment.startActivity(Intent.createChooser(intent, "Share Image"));
                return;

        }
    }
}
