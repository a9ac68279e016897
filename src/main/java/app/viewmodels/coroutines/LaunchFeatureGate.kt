package app.viewmodels.coroutines

import androidx.lifecycle.viewModelScope
import com.evmerix.app.viewmodels.SubscriptionViewModel
import kotlinx.coroutines.launch

/**
 * On a session: the plan state is read from the user's document, then follows its realtime
 * updates.
 */
fun SubscriptionViewModel.launchFeatureGate(userId: String) {
    viewModelScope.launch {
        FetchSubscriptionStatus(this@launchFeatureGate, userId).invoke()
        SubscribeToSubscriptionUpdates(this@launchFeatureGate, userId).invoke()
    }
}
