/*
 * Turns the purchases library's offerings response into the subscription view model's planState.
 * An error, or a response with no current offering, becomes OfferingsError with a message.
 * Otherwise each available package of the current offering is converted by
 * BaseDecoder.toSubscriptionPackage. The converted list is then published as OfferingsSuccess,
 * together with the offering and its raw package list.
 */
package app.viewmodels.coroutines;

import app.state.OfferingsError;
import app.state.OfferingsSuccess;
import app.ui.BaseDecoder;

import kotlin.collections.CollectionsKt;

import com.evmerix.app.viewmodels.SubscriptionViewModel;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class OfferingsCallback implements ReceiveOfferingsCallback {
    public final SubscriptionViewModel viewModel;

    public OfferingsCallback(SubscriptionViewModel subscriptionViewModel) {
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final void onError(PurchasesError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.viewModel.planState.setValue(new OfferingsError(error.getMessage()));
        Timber.Forest.e("Failed to fetch offerings: " + error.getMessage());
    }

    @Override
    public final void onReceived(Offerings offerings) {
        Intrinsics.checkNotNullParameter(offerings, "offerings");
        Offering current = offerings.getCurrent();
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        // Only the current offering is used. Without one, no packages are read and the state
        // carries the fixed message.
        if (current == null) {
            subscriptionViewModel.planState.setValue(new OfferingsError("No default offering available"));
            return;
        }
        try {
            Iterable<com.revenuecat.purchases.Package> iterable = current.getAvailablePackages();
            // Presizes the list to the iterable's size when it is a collection, otherwise to 10.
            ArrayList subscriptionPackages = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (com.revenuecat.purchases.Package availablePackage : iterable) {
                subscriptionPackages.add(BaseDecoder.toSubscriptionPackage(availablePackage));
            }
            subscriptionViewModel.planState.setValue(new OfferingsSuccess(current, subscriptionPackages, current.getAvailablePackages()));
        } catch (Exception e) {
            subscriptionViewModel.planState.setValue(new OfferingsError("Failed to process offerings: " + e.getMessage()));
        }
    }
}
