package app.auth2

import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.ui.login.SignInFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs after a session arrives on the sign-in screen (AuthStateCollector): the success view shows
 * for a moment, then the app's signed-in part opens.
 */
class PostLoginSync(private val fragment: SignInFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        fragment.showProgress(false)
        fragment.findNavController().navigate(R.id.action_loginFragment_to_homeScreenFragment)
    }
}
