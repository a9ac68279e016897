package com.evmerix.app.viewmodels;

import app.backend.SecurityGate;
import app.backend.SecurityVerifier;

import flow.MutableLiveState;
import flow.StateFlow;
import flow.StateFlowKt;

import app.state.ConfigMissing;

import app.viewmodels.coroutines.SplashStartupCheck;

import androidx.lifecycle.ViewModel;

import scopes.CloseableUtils;

import launch.CoroutineLauncher;

/**
 * The startup check runs from the constructor, so creating the view model starts it.
 */
public final class SplashViewModel extends ViewModel {
    public final SecurityGate appInitializer;
    public final SecurityVerifier securityManager;
    public final MutableLiveState initState;
    public final StateFlow initStateFlow;

    public SplashViewModel(SecurityGate appInitializer, SecurityVerifier securityManager) {
        this.appInitializer = appInitializer;
        this.securityManager = securityManager;
        MutableLiveState stateFlow = StateFlowKt.MutableStateFlow(ConfigMissing.instance);
        this.initState = stateFlow;
        this.initStateFlow = new StateFlow(stateFlow);
        // initState holds ConfigMissing.instance until SplashStartupCheck sets another value.
        // Observers should read the current value rather than rely on seeing the initial one.
        CoroutineLauncher.launch(CloseableUtils.getViewModelScope(this), null, null, new SplashStartupCheck(this, null), 3);
    }

}
