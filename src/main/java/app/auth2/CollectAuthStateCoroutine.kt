/*
 * Feeds every auth state the view model emits into an AuthStateCollector for the fragment; the
 * call suspends for as long as collection runs.
 */
package app.auth2

import com.evmerix.app.ui.login.SignInFragment
import kotlinx.coroutines.CoroutineScope

internal class CollectAuthStateCoroutine(
    private val signInFragment: SignInFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val frag: SignInFragment = this.signInFragment
        frag.viewModel.authState.collect(AuthStateCollector(frag))
    }
}
