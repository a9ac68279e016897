/*
 * Tracks the user's subscription and works out which tiers' features are usable. The constructor
 * seeds each flow with a loading, empty or null value. It then launches three coroutines in the
 * view model scope: a version check, a collector of subscription events and a start-up coroutine,
 * each receiving this view model. updateFeatureAvailability rebuilds the tier-to-boolean map from
 * a SubscriptionState, and isFeatureEnabled reads that map. onCleared closes the realtime
 * subscription and removes the purchases listener.
 */
package com.evmerix.app.viewmodels;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import app.auth.SubscriptionRepository;

import app.backend.AppwriteRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.subscription.SubscriptionTier;

import app.state.FreePlan;
import app.state.HobbyPlan;
import app.state.OfferingsLoading;
import app.state.ProPlan;

import app.viewmodels.coroutines.SubscriptionFlowCollector;
import app.viewmodels.coroutines.SubscriptionStartCoroutine;
import app.viewmodels.coroutines.VersionCheck;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.evmerix.app.model.SubscriptionState;
import com.revenuecat.purchases.Purchases;

import io.appwrite.models.RealtimeSubscription;

import java.util.LinkedHashMap;
import java.util.Map;


import timber.log.Timber;

public final class SubscriptionViewModel extends ViewModel {
    public final SubscriptionRepository subscriptionRepository;

    // State flows / live‐states
    public final MutableStateFlow/* <Map<SubscriptionTier, Boolean>> */ featureAvailability;
    public final MutableStateFlow planState;
    public final MutableStateFlow/* <SubscriptionState> */ subscriptionState;
    public final StateFlow/* <SubscriptionState> */ subscriptionStateFlow;

    public final MutableStateFlow purchaseResult;
    public final StateFlow purchaseResultFlow;

    public final SharedFlow subscriptionFlow;

    public SubscriptionViewModel(SubscriptionRepository subscriptionRepository) {
        this.subscriptionRepository = subscriptionRepository;

        // initialize featureAvailability from EMPTY
        this.featureAvailability = StateFlowKt.MutableStateFlow(
                MapsKt.emptyMap()
        );

        // planState begins as OfferingsLoading
        this.planState = StateFlowKt.MutableStateFlow(
                OfferingsLoading.INSTANCE
        );

        // subscriptionState starts out as a default SubscriptionState(...)
        this.subscriptionState = StateFlowKt.MutableStateFlow(
                new SubscriptionState(SubscriptionState.Status.Loading.INSTANCE, FreePlan.INSTANCE, null, null, null)
        );

        // Read-only view over subscriptionState; collectors cannot write through it.
        this.subscriptionStateFlow = FlowKt.asStateFlow(this.subscriptionState);

        // purchaseResult begins empty
        this.purchaseResult = StateFlowKt.MutableStateFlow(null);
        this.purchaseResultFlow = FlowKt.asStateFlow(this.purchaseResult);

        // subscriptionFlow comes straight from repository
        this.subscriptionFlow = subscriptionRepository.publishedEvents;

        // launch startup collectors / checkers
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VersionCheck(this, null));

        // Receives this view model, so the events it collects can update the flows above.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionFlowCollector(this, null));

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionStartCoroutine(this, null));
    }

    /**
     * Builds a fresh map with one entry per tier, in enum order, and publishes it with a single
     * setValue, so readers never see a partly filled map.
     */
    public static final void updateFeatureAvailability(SubscriptionViewModel model, SubscriptionState state) {
        SubscriptionTier[] tiers = SubscriptionTier.values();
        int capacity = MapsKt.mapCapacity(tiers.length);
        // A computed capacity below 16 is raised to 16, so small enums get the default table size.
        Map featureMap = (Map)(new LinkedHashMap(capacity < 16 ? 16 : capacity));
        int i = 0;

        for(int count = tiers.length; i < count; ++i) {
            SubscriptionTier tier = tiers[i];
            boolean enabled;
            // Ordinal 0 is always on, 1 needs a Hobby or Pro plan, and 2 needs Pro. Any higher
            // ordinal throws NoWhenBranchMatchedException, so a tier added without a case here
            // fails on the first update.
            switch (tier.ordinal()) {
                case 0:
                    enabled = true;
                    break;
                case 1:
                    if (!(state.getType() instanceof HobbyPlan) && !(state.getType() instanceof ProPlan)) {
                        enabled = false;
                        break;
                    }

                    enabled = true;
                    break;
                case 2:
                    if (!(state.getType() instanceof ProPlan)) {
                        enabled = false;
                        break;
                    }

                    enabled = true;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Status then overrides plan for every tier except BASIC. Example: an active Hobby
            // plan gives ordinals 0 and 1 true and 2 false, while a Pro plan with Loading status
            // gives false for every tier except BASIC, which keeps its switch result.
            if (tier != SubscriptionTier.BASIC && !(state.getStatus() instanceof SubscriptionState.Status.Active)) {
                enabled = false;
            }

            featureMap.put(tier, Boolean.valueOf(enabled));
        }

        // StateFlow compares by equals, so a map with the same contents as the current one is not
        // emitted again.
        model.featureAvailability.setValue(featureMap);
        Timber.Forest.d(StringsKt.trimIndent("\n            Feature availability updated:\n            State: " + state + "\n            Features: " + featureMap + "\n        "));
    }

    /**
     * Until the first update the map is empty, so every tier, BASIC included, reads as disabled.
     */
    public final boolean isFeatureEnabled(SubscriptionTier feature) {
        // Assumes the state always holds a Map, the initial MapsKt.emptyMap() included. A tier
        // absent from it counts as disabled.
        Boolean enabled = (Boolean)((Map)this.featureAvailability.getValue()).get(feature);
        return enabled != null ? enabled.booleanValue() : false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        AppwriteRepository accountService = subscriptionRepository.accountService;
        // The close sits in a try block so that a failure is only logged, and the purchases
        // listener below is still removed.
        try {
            RealtimeSubscription subscription = accountService.subscription;
            if (subscription != null) {
                subscription.close();
            }

            // Cleared after closing so a later read of the field sees no subscription.
            accountService.subscription = null;
        } catch (Exception e) {
            Timber.Forest.e((Throwable)e, "Error closing realtime subscription");
        }
        Purchases.Companion companion = Purchases.Companion;
        // Checked first because getSharedInstance fails when Purchases has not been configured.
        if (companion.isConfigured()) {
            companion.getSharedInstance().removeUpdatedCustomerInfoListener();
        }

    }

}
