package com.evmerix.app.viewmodels;

import helpers.FlowCollectHelper;

import common.ImageStorageCollectBlock;

import channels.BufferOverflow;

import flow.ReadOnlyFlow;
import flow.StateFlow;
import flow.StateFlowKt;
import flow.ConflatedChannel;
import flow.FilteredFlow;
import flow.MutableLiveState;

import producers.ProducerFlow;

import flows.PromptSuspendBlock;

import android.app.Application;

import androidx.lifecycle.b_2;
import androidx.lifecycle.r0_2;

import scopes.CloseableUtils;
import scopes.CoroutineDispatchers;

import functions.FunctionWrapper;

import flow.Flow;

public final class PromptViewModel extends b_2 {
    public final ImageStorageCollectBlock repository;
    public final MutableLiveState promptState;
    public final ReadOnlyFlow uiState;

    public PromptViewModel(ImageStorageCollectBlock imageRepository, Application application) {
        this.repository = imageRepository;
        // The prompt starts as an empty string. Every value set here passes through FilteredFlow
        // before reaching uiState.
        MutableLiveState mutableStateFlow = StateFlowKt.MutableStateFlow("");
        this.promptState = mutableStateFlow;
        StateFlow map = new StateFlow(mutableStateFlow);
        FunctionWrapper functionWrapper = new FunctionWrapper(3, new FilteredFlow(new ConflatedChannel(), map, null));
        Flow promptFlow = FlowCollectHelper.toFlow(functionWrapper);
        PromptSuspendBlock promptSuspendBlock = new PromptSuspendBlock(null, this);
        // uiState is produced from promptState by PromptSuspendBlock on the default dispatcher and
        // is bound to the view-model scope.
        this.uiState = r0_2.c(new ProducerFlow(promptSuspendBlock, promptFlow, CoroutineDispatchers.DEFAULT, -2, BufferOverflow.SUSPEND), CloseableUtils.getViewModelScope(this));
    }

}
