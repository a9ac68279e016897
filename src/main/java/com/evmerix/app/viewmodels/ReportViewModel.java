package com.evmerix.app.viewmodels;

import app.auth.LikeRemoteModule;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.state.PurchaseCompleted;
import app.state.PurchaseError;
import app.state.PurchaseIdle;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class ReportViewModel extends AndroidViewModel {
    public final LikeRemoteModule repository;
    public final MutableStateFlow reportState;
    public final StateFlow reportStateFlow;

    public ReportViewModel(LikeRemoteModule repository, Application application) {
        super(application);
        this.repository = repository;
        // Report state starts as PurchaseIdle.instance. Only reportState is writable;
        // reportStateFlow wraps it for observers.
        this.reportState = StateFlowKt.MutableStateFlow(PurchaseIdle.INSTANCE);
        this.reportStateFlow = FlowKt.asStateFlow(this.reportState);
    }

    /**
     * Applies the repository's answer: true is a stored report, anything else an error.
     */
    public final void setReportState(Object event) {
        this.reportState.setValue(Boolean.TRUE.equals(event) ? PurchaseCompleted.INSTANCE : new PurchaseError("Failed to submit report"));
    }
}
