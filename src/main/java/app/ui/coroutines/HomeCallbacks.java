/*
 * Implements several callback interfaces in one class. The activity-result path logs whether a
 * permission request was granted.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.HomeFragment;
import com.revenuecat.purchases.PurchasesOrchestrator;

import java.util.List;

import d.ActivityResultCallback;
import timber.log.Timber;
import Y2.BillingResult;
import Y2.PurchasesUpdatedListener;

public final class HomeCallbacks implements ActivityResultCallback, PurchasesUpdatedListener, r5.f_2 {
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        ((PurchasesOrchestrator.Companion) null).a(billingResult, list);
    }

    @Override
    public final void onActivityResult(Object o) {
        // The result is unboxed as a Boolean, so anything but a non-null Boolean fails here; true
        // means the permission was granted.
        boolean booleanValue = (Boolean) o;
        int i = HomeFragment.defaultTab;
        if (booleanValue) {
            Timber.Forest.d("Permission granted");
        } else {
            Timber.Forest.d("Permission denied");
        }
    }

    @Override
    public final Object get() {
        throw new IllegalStateException();
    }
}
