package app.ui.coroutines

import com.evmerix.app.ui.fragments.PaywallDialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Runs the paywall state collection against the view lifecycle
class PaywallLoadCollector(private val fragment: PaywallDialogFragment) {
    suspend operator fun invoke() {
        // Hands PaywallStateCollector to E with the view lifecycle owner as receiver.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { PaywallStateCollector(fragment)() }
    }
}
