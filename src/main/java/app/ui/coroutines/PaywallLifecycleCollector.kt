/*
 * Runs a PaywallScopeLauncher block for the fragment each time the paywall's view lifecycle
 * reaches STARTED, cancelling it when the lifecycle falls below STARTED.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.PaywallDialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun paywallLifecycleCollector(fragment: PaywallDialogFragment) {
    var state = fragment.viewLifecycleOwner
    @Suppress("UNCHECKED_CAST")
    state.repeatOnLifecycle(Lifecycle.State.STARTED, PaywallScopeLauncher(fragment, null) as suspend CoroutineScope.() -> Unit)
}
