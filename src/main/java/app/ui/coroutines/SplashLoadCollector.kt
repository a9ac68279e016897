package app.ui.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.fragments.SplashFragment

// Runs the splash state collection against the view lifecycle
class SplashLoadCollector(private val fragment: SplashFragment) {
    suspend operator fun invoke() {
        // Hands SplashTimerCollector to repeatOnLifecycle with the view lifecycle owner as receiver.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { SplashTimerCollector(fragment)() }
    }
}
