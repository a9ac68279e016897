package app.ui.coroutines

import com.evmerix.app.ui.fragments.PaywallDialogFragment

internal suspend fun paywallLifecycleCollector(fragment: PaywallDialogFragment) {
    var state = fragment.viewLifecycleOwner
    // The fragment's view lifecycle owner, not the fragment itself, is passed as the lifecycle.
    NavHelper.collectFlow(state, PaywallScopeLauncher(fragment))
}
