package com.evmerix.app.viewmodels;

import auth.ReportRepository;

import flow.MutableLiveState;
import flow.StateFlow;
import flow.StateFlowKt;

import app.state.PurchaseIdle;

import android.app.Application;

import androidx.lifecycle.b_2;

public final class ReportViewModel extends b_2 {
    public final ReportRepository repository;
    public final MutableLiveState reportState;
    public final StateFlow reportStateFlow;

    public ReportViewModel(ReportRepository repository, Application application) {
        this.repository = repository;
        // Report state starts as PurchaseIdle.instance. Only reportState is writable;
        // reportStateFlow wraps it for observers.
        this.reportState = StateFlowKt.MutableStateFlow(PurchaseIdle.instance);
        this.reportStateFlow = new StateFlow(this.reportState);
    }
}
