/*
 * Receives the stages of a Coil image load for the result screen and mirrors them in the
 * fragment's UI state. Start shows the placeholder in the thumbnail and sets LOADING. Success
 * shows the image in the full view and sets COMPLETED, and an error sets ERROR and logs it.
 */
package app.ui.coroutines;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.evmerix.app.ui.fragments.ResultFragment;

import timber.log.Timber;

public final class ResultImageLoadCallback implements coil.target.Target {
    public final ResultFragment fragment;
    public final ImageView thumbnailView;
    public final ImageView fullView;

    public ResultImageLoadCallback(ResultFragment fragment, ImageView thumbnailView, ImageView fullView) {
        this.fragment = fragment;
        this.thumbnailView = thumbnailView;
        this.fullView = fullView;}

    @Override
    public final void onStart(Drawable resource) {
        ResultFragment.updateUiState(fragment, com.evmerix.app.ui.fragments.GenerationState.LOADING);
        // The drawable given at start is the request's placeholder, which may be null and leave
        // the thumbnail empty.
        thumbnailView.setImageDrawable(resource);
    }

    @Override
    public final void onSuccess(Drawable resource) {
        // The image is set before the state moves to COMPLETED, so anything that reacts to that
        // state finds the image already in place.
        fullView.setImageDrawable(resource);
        ResultFragment.updateUiState(fragment, com.evmerix.app.ui.fragments.GenerationState.COMPLETED);
    }

    @Override
    public final void onError(Drawable resource) {
        ResultFragment.updateUiState(fragment, com.evmerix.app.ui.fragments.GenerationState.ERROR);
        Timber.Forest.e("Error loading image: " + resource);
    }
}
