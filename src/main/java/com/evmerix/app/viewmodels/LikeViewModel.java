/*
 * Holds the like state for image screens in one state flow. It starts idle and can then hold a
 * success with a count and liked flag, a loading marker, or the user's liked images. setLikeState
 * applies events of a like toggle, and setLikedImagesState replaces the state with a list of
 * images. The class writes likeState only in these two setters; views read the read-only
 * likeStateFlow.
 */
package com.evmerix.app.viewmodels;

import app.auth.LikeRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.state.EmptyResult;
import app.state.ImageLikeError;
import app.state.ImageLikeIdle;
import app.state.ImageLikeLoading;
import app.state.ImageLikeSuccess;
import app.state.LikeError;
import app.state.LikeNone;
import app.state.LikeSuccess;
import app.state.UserLikedImages;

import java.util.List;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class LikeViewModel extends AndroidViewModel {
    public final LikeRepository repository;
    public final MutableStateFlow likeState;
    public final StateFlow likeStateFlow;
    public LikeViewModel(LikeRepository likeRepository, Application application) {
        super(application);
        this.repository = likeRepository;
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(ImageLikeIdle.INSTANCE);
        this.likeState = stateFlow;
        this.likeStateFlow = FlowKt.asStateFlow(stateFlow);
        StateFlowKt.MutableStateFlow(new EmptyResult());
        StateFlowKt.MutableStateFlow(null);
        StateFlowKt.MutableStateFlow(Double.valueOf(0.0d));
        StateFlowKt.MutableStateFlow(" ");
    }

    /**
     * Applies one event of a like toggle. The toggle was already shown; an error puts the state
     * from before the toggle back.
     */
    public final void setLikeState(Object event, Object previousState) {
        if (event instanceof LikeSuccess) {
            LikeSuccess success = (LikeSuccess) event;
            // Count and liked flag come from the event, not from the previous state.
            this.likeState.setValue(new ImageLikeSuccess(success.likeCount, success.isLiked));
        } else if (event instanceof LikeError) {
            this.likeState.setValue(previousState);
        } else if (event instanceof LikeNone && !(previousState instanceof ImageLikeSuccess)) {
            this.likeState.setValue(ImageLikeLoading.INSTANCE);
        }
    }

    /**
     * Applies the user's liked images.
     */
    public final void setLikedImagesState(List images) {
        // Replaces whatever was there, a success or loading state included.
        this.likeState.setValue(new UserLikedImages(images));
    }
}
