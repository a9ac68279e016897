/*
 * Waits 100 ms, then starts the biometric check in the fragment's view lifecycle scope rather than
 * the caller's scope.
 */
package app.auth2

import androidx.lifecycle.lifecycleScope
import com.evmerix.app.ui.login.SignInFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedBiometricStartCoroutine(
    private val signInFragment: SignInFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        // The view lifecycle scope cancels the check when the view is destroyed.
        this.signInFragment.viewLifecycleOwner.lifecycleScope.launch {
            BiometricLoginCoroutine(signInFragment).invoke(this)
        }
    }
}
