/*
 * Reacts to each emitted auth state. A session starts the user-scoped services and a user
 * observer, and any other state tears down realtime and billing state. Implementing FlowCollector
 * lets an instance be passed straight to collect, and emit simply forwards to handleAuthState.
 */
package app.startup

import androidx.lifecycle.lifecycleScope
import app.state.AuthSession
import app.state.AuthState
import app.subscription.showToast
import app.viewmodels.coroutines.launchFeatureGate
import com.evmerix.app.ui.activity.MainActivity
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class AuthStateCollector(
    private val activity: MainActivity
) : FlowCollector<AuthState> {
    suspend fun handleAuthState(state: AuthState) {
        Timber.d("Auth state updated: $state")
        when (state) {
            is AuthSession -> {
                try {

                    // These three steps run in order, so an exception from RevenueCat setup skips
                    // feature gating and the observer launch and shows a toast instead.
                    activity.revenueCatService.initialize(state.session.userId)
                    activity.subscriptionViewModel.launchFeatureGate(state.session.userId)
                    // The launch returns at once, so the observer outlives this call and ends with
                    // the lifecycle scope; exceptions thrown inside it are not caught by this try.
                    activity.lifecycleScope.launch {
                        UserStateObserverJob(
                            activity,
                            state
                        ).run()
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Failed to initialize user services")
                    activity.showToast("Error initializing user services")
                }
            }
            else -> {
                // If close throws, the assignment to null is skipped, so the old subscription
                // stays in the field and only a log entry is written.
                activity.subscriptionViewModel.subscriptionRepository.accountService.let { repo ->
                    try {
                        repo.subscription?.close()
                        repo.subscription = null
                    } catch (e: Exception) {
                        Timber.e(e, "Error closing realtime subscription")
                    }
                }
                // Both RevenueCat calls are skipped when Purchases has not been configured, so
                // sign-out works even if billing was never set up.
                if (Purchases.isConfigured) {
                    Purchases.sharedInstance.removeUpdatedCustomerInfoListener()
                }
                try {
                    if (Purchases.isConfigured) {
                        Purchases.sharedInstance.logOut()
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Failed to cleanup RevenueCat")
                }
                // postValue is used rather than setValue, so this is valid off the main thread.
                activity.userViewModel.userState.postValue(false)
            }
        }
    }

    override suspend fun emit(value: AuthState) {
        handleAuthState(value)
    }
}
