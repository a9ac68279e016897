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

    /**
     * Sends a report (reason code 1-12, comment only for "Other") through SubmitReportCoroutine.
     */
    public final void submitReport(String imageId, String userId, int reasonCode, String comment) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new app.viewmodels.coroutines.SubmitReportCoroutine(this, imageId, userId, reasonCode, comment == null ? "" : comment).run(continuation));
    }

    /** The dialog has shown the thank-you form. */
    public final void onSuccess() {
        timber.log.Timber.Forest.d("Report submitted");
    }

    /** The dialog has shown the error; the form stays open for another attempt. */
    public final void onError() {
        timber.log.Timber.Forest.d("Report failed");
    }
}
