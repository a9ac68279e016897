/*
 * Flow collector for the detailed discover image fragment that handles one of two streams, chosen
 * by variant. Variant 0 takes AuthState values: on an AuthSession it stores the session's user id
 * on the fragment, then shows the image passed in the fragment arguments. Any other variant takes
 * ImageLikeState values: a success updates the like button and an error shows a toast. Each
 * emission is handled at once and returns Unit without suspending.
 */
package app.ui.coroutines;

import android.content.Context;
import android.os.Bundle;

import com.evmerix.app.model.ImageDocument;
import app.state.AuthSession;
import app.state.AuthState;
import app.state.ImageLikeError;
import app.state.ImageLikeLoading;
import app.state.ImageLikeState;
import app.state.ImageLikeSuccess;
import app.subscription.ApiHelper;
import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment;

import java.io.Serializable;

public final class DetailedDiscoverImageCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Fixed at construction: 0 means values are AuthState, any other number means they are
     * ImageLikeState, so the casts below depend on matching the variant to the flow it collects.
     */
    public final int variant;
    public final DetailedDiscoverImageFragment fragment;

    public DetailedDiscoverImageCollector(DetailedDiscoverImageFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ImageDocument imageDocument;
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        int i = this.variant;
        DetailedDiscoverImageFragment detailedDiscoverImageFragment = this.fragment;
        switch (i) {
            case 0:
                AuthState authState = (AuthState) obj;
                if (authState instanceof AuthSession) {
                    // The user id is stored before the arguments are read, so it is set even when
                    // no image argument is found. Any AuthState that is not an AuthSession is
                    // ignored.
                    detailedDiscoverImageFragment.userId = ((AuthSession) authState).session.getUserId();
                    Bundle bundle = detailedDiscoverImageFragment.getArguments();
                    if (bundle != null) {
                        Serializable serializable = bundle.getSerializable("detailedImage");
                        if (serializable == null) {
                            imageDocument = null;
                        } else {
                            // A missing "detailedImage" entry, or one that is not an
                            // ImageDocument, leaves the image null, and nothing is shown or
                            // refreshed.
                            imageDocument = serializable instanceof ImageDocument ? (ImageDocument) serializable : null;
                        }
                        if (imageDocument != null) {
                            detailedDiscoverImageFragment.imageDocument = imageDocument;
                            // The document is assigned to the fragment before showLoadedImage and
                            // refreshImageState run, so both calls see it.
                            detailedDiscoverImageFragment.showLoadedImage();
                            detailedDiscoverImageFragment.refreshImageState();
                        }
                    }
                }
                return kotlinUnit;
            default:
                ImageLikeState imageLikeState = (ImageLikeState) obj;
                if (imageLikeState instanceof ImageLikeSuccess) {
                    ImageLikeSuccess imageLikeSuccess = (ImageLikeSuccess) imageLikeState;
                    boolean z = imageLikeSuccess.isLiked;
                    detailedDiscoverImageFragment.updateLikeButton(imageLikeSuccess.likeCount, z);
                } else if (imageLikeState instanceof ImageLikeError) {
                    // getContext returns null once the fragment is detached, and the error toast
                    // is then dropped.
                    Context context = detailedDiscoverImageFragment.getContext();
                    if (context != null) {
                        ApiHelper.showToast(context, ((ImageLikeError) imageLikeState).message);
                    }
                } else {
                    boolean z = imageLikeState instanceof ImageLikeLoading;
                }
                return kotlinUnit;
        }
    }
}
