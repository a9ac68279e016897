package app.ui.coroutines

import com.evmerix.app.ui.fragments.SplashFragment

// Collects the splash state, passing along the time collection started
class SplashTimerCollector(private val fragment: SplashFragment) {
    suspend operator fun invoke() {
        // Read once before collecting, so every splash state measures from one start.
        val startTime = System.currentTimeMillis()
        fragment.splashViewModel.initStateFlow.collect(
            SplashStateCollector(fragment, startTime)
        )
    }
}
