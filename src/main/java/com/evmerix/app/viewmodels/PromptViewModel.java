/*
 * Turns the typed prompt into a paged search result. promptState holds the current text, and its
 * changes are debounced. Each settled value is handed to PromptSuspendBlock inside a
 * transform-latest flow, so a newer prompt cancels the work still running for the previous one.
 * The paged result is cached in the view model scope, so collectors share one load and it lasts as
 * long as the view model.
 */
package com.evmerix.app.viewmodels;

import app.prompt.PromptRepository;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import flows.PromptSuspendBlock;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.Flow;

public final class PromptViewModel extends AndroidViewModel {
    public final PromptRepository repository;
    public final MutableStateFlow promptState;
    public final Flow uiState;

    public PromptViewModel(PromptRepository imageRepository, Application application) {
        super(application);
        this.repository = imageRepository;
        // Starts empty, so the first search runs on an empty prompt once the debounce window
        // passes with no typing.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow("");
        this.promptState = mutableStateFlow;
        StateFlow map = FlowKt.asStateFlow(mutableStateFlow);
        // Typing settles for 300 ms before a search runs (the build kept no value of its own).
        Flow promptFlow = FlowKt.debounce(map, 300L);
        PromptSuspendBlock promptSuspendBlock = new PromptSuspendBlock(null, this);
        // -2 is Channel.BUFFERED, the default channel buffer. With SUSPEND, a slow collector
        // pauses the upstream instead of dropping values.
        this.uiState = CachedPagingDataKt.cachedIn(new ChannelFlowTransformLatest(promptSuspendBlock, promptFlow, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND), ViewModelKt.getViewModelScope(this));
    }

}
