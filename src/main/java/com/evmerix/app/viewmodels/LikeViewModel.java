package com.evmerix.app.viewmodels;

import app.auth.LikeRepository;

import flow.MutableLiveState;
import flow.StateFlow;
import flow.StateFlowKt;

import app.state.EmptyResult;
import app.state.ImageLikeIdle;

import android.app.Application;

import androidx.lifecycle.b_2;

/**
 * likeState is the writable state, and likeStateFlow wraps it for observers.
 */
public final class LikeViewModel extends b_2 {
    public final LikeRepository repository;
    public final MutableLiveState likeState;
    public final StateFlow likeStateFlow;
    public LikeViewModel(LikeRepository likeRepository, Application application) {
        this.repository = likeRepository;
        // Like state always starts as ImageLikeIdle.instance.
        MutableLiveState stateFlow = StateFlowKt.MutableStateFlow(ImageLikeIdle.instance);
        this.likeState = stateFlow;
        this.likeStateFlow = new StateFlow(stateFlow);
        StateFlowKt.MutableStateFlow(new EmptyResult());
        StateFlowKt.MutableStateFlow(null);
        StateFlowKt.MutableStateFlow(Double.valueOf(0.0d));
        StateFlowKt.MutableStateFlow(" ");
    }
}
