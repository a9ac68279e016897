/*
 * Runs auth-state collection only while the fragment's view lifecycle is at least started, pausing
 * it while below that state.
 */
package app.auth2

import androidx.lifecycle.whenStarted
import com.evmerix.app.ui.login.SignInFragment
import kotlinx.coroutines.CoroutineScope

class ObserveUiStateCoroutine(
    private val signInFragment: SignInFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.signInFragment.viewLifecycleOwner.whenStarted {
            CollectAuthStateCoroutine(signInFragment).invoke(this)
        }
    }
}
