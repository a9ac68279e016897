/*
 * Runs the startup check for the splash screen as soon as the view model is built, and exposes its
 * progress through initStateFlow, which starts at ConfigInitializing. The check coroutine receives
 * this view model, through which it can reach the two injected components and initState. It runs
 * in the view model scope, so it is cancelled when the view model is cleared.
 */
package com.evmerix.app.viewmodels;

import app.backend.SecurityGate;
import app.backend.SecurityVerifier;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.state.ConfigInitializing;

import app.viewmodels.coroutines.SplashStartupCheck;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashViewModel extends ViewModel {
    public final SecurityGate appInitializer;
    public final SecurityVerifier securityManager;
    public final MutableStateFlow initState;
    public final StateFlow initStateFlow;

    public SplashViewModel(SecurityGate appInitializer, SecurityVerifier securityManager) {
        this.appInitializer = appInitializer;
        this.securityManager = securityManager;
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(ConfigInitializing.INSTANCE);
        this.initState = stateFlow;
        this.initStateFlow = FlowKt.asStateFlow(stateFlow);
        // Launched only after every field is assigned, because the coroutine receives this and may
        // read any of them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashStartupCheck(this, null));
    }

}
