package com.evmerix.app.viewmodels;

import core.ActivityContext;

import app.auth.CreditRepository;
import app.auth.ImageGenerationRepository;

import app.backend.AdLoader;

import flow.MutableLiveState;
import flow.StateFlow;
import flow.StateFlowKt;

import app.toolbox.MultiStateLambda;

import app.state.RestoreSuccess;

import android.app.Application;

import androidx.lifecycle.b_2;

import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.Od;

import ads.AdCallback;

import lang.KotlinUnit;

public final class ImageGenerationViewModel extends b_2 {
    public final ImageGenerationRepository generator;
    public final CreditRepository config;
    public final AdLoader adManager;
    public final MutableLiveState generationState;
    public final StateFlow generationStateFlow;

    public ImageGenerationViewModel(ImageGenerationRepository imageRepository, CreditRepository configRepository, AdLoader adManager, Application application) {
        this.generator = imageRepository;
        this.config = configRepository;
        this.adManager = adManager;
        // initialize runs at construction, as it does again in showAd whenever adLoader.ad is
        // null.
        adManager.initialize();
        // Generation state starts as RestoreSuccess.instance. generationStateFlow wraps it for
        // observers.
        MutableLiveState stateFlow = StateFlowKt.MutableStateFlow(RestoreSuccess.instance);
        this.generationState = stateFlow;
        this.generationStateFlow = new StateFlow(stateFlow);
    }

    /**
     * When adLoader.ad is null, nothing is shown and the callback never runs. initialize is called
     * instead so a later call may find an ad.
     */
    public final void showAd(ActivityContext activity, String userId) {
        MultiStateLambda callback = new MultiStateLambda(this, 1, userId);
        AdLoader adLoader = this.adManager;
        Od ad = adLoader.ad;
        KotlinUnit shown;
        if (ad != null) {
            d_2 contentCallback = new d_2(adLoader);
            ad.c.G = contentCallback;
            ad.b(activity, new AdCallback(14, callback));
            shown = KotlinUnit.INSTANCE;
        } else {
            shown = null;
        }
        // No ad available to show
        if (shown == null) {
            adLoader.initialize();
        }
    }

}
