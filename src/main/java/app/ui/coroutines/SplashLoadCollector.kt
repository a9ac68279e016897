package app.ui.coroutines

import com.evmerix.app.ui.fragments.SplashFragment
import i6.E

// Runs the splash state collection against the view lifecycle
class SplashLoadCollector(private val fragment: SplashFragment) {
    suspend operator fun invoke() {
        // Hands SplashTimerCollector to E with the view lifecycle owner as receiver.
        fragment.viewLifecycleOwner.E(SplashTimerCollector(fragment))
    }
}
