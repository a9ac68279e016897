/*
 * Drives the image-generation screen. It holds its repositories for callers, starts loading an
 * interstitial at construction, and keeps what the result screen shows in generationState.
 * setGenerationState turns one generation event into one of four states. showAd plays the loaded
 * interstitial and then runs the reward step for the given user; when no ad is loaded, it asks for
 * a new one instead. Outside code reads the read-only generationStateFlow.
 */
package com.evmerix.app.viewmodels;

import android.app.Activity;

import app.auth.CreditRepository;
import app.auth.ImageGenerationRepository;

import app.backend.InterstitialAdManager;

import app.state.BaseResult;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.toolbox.MultiStateLambda;

import app.state.RestoreSuccess;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.ads.mediation.InterstitialReloadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdCallback;

import kotlin.Unit;

public final class ImageGenerationViewModel extends AndroidViewModel {
    public final ImageGenerationRepository generator;
    public final CreditRepository config;
    public final InterstitialAdManager adManager;
    public final MutableStateFlow generationState;
    public final StateFlow generationStateFlow;

    public ImageGenerationViewModel(ImageGenerationRepository imageRepository, CreditRepository configRepository, InterstitialAdManager adManager, Application application) {
        super(application);
        this.generator = imageRepository;
        this.config = configRepository;
        this.adManager = adManager;
        // Loading starts in the constructor so an ad has a chance to be ready before showAd is
        // first called.
        adManager.load();
        // Starts at RestoreSuccess, which is also the state setGenerationState falls back to for
        // events it does not map.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(RestoreSuccess.INSTANCE);
        this.generationState = stateFlow;
        this.generationStateFlow = FlowKt.asStateFlow(stateFlow);
    }

    public final void showAd(Activity activity, String userId) {
        MultiStateLambda callback = new MultiStateLambda(this, 1, userId);
        InterstitialAdManager adLoader = this.adManager;
        InterstitialAd ad = adLoader.ad;
        Unit shown;
        if (ad != null) {
            // The content callback is set before show() so it receives the full-screen events of
            // this ad.
            InterstitialReloadCallback contentCallback = new InterstitialReloadCallback(adLoader);
            ad.setFullScreenContentCallback(contentCallback);
            ad.show(activity);
            // An interstitial has no reward callback of its own: the reward follows the shown ad.
            new AdCallback(14, callback).onUserEarnedReward(null);
            shown = Unit.INSTANCE;
        } else {
            shown = null;
        }
        // No ad available to show
        if (shown == null) {
            // Reached only when no ad was loaded: a new load is requested and the reward step is
            // skipped.
            adLoader.load();
        }
    }

    /**
     * Applies one event of the generation flow to the state.
     */
    public final void setGenerationState(BaseResult event) {
        // The flow's results become the states the result screen shows: image, moderation fallback, error.
        com.evmerix.app.model.ResponseImage image = event instanceof app.state.DefaultResult ? (com.evmerix.app.model.ResponseImage) event.payload : null;
        // Example: a DefaultResult whose image failed moderation becomes ModerationFailed with the
        // image's message. The same result with a passing image becomes ImageRestored. A
        // MessageResult becomes RestoreError carrying its tag. Any other event, including a
        // DefaultResult with a null payload, resets to RestoreSuccess. A DefaultResult whose
        // payload is not a ResponseImage fails the cast.
        this.generationState.setValue(image != null ? (image.isModerationFailed() ? new app.state.ModerationFailed(image.getModerationMessage()) : new app.state.ImageRestored(image)) : event instanceof app.state.MessageResult ? new app.state.RestoreError(event.tag) : app.state.RestoreSuccess.INSTANCE);
    }
}
