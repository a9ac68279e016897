package app.ui.recovery

import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.ui.password_recovery.PasswordRecoveryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * After a successful reset (UiEventCollector kind 16) the success footer stays two seconds, then
 * sign-in opens. The continuation argument of the compiled call shape is unused.
 */
class PasswordResetCoroutine(
    private val fragment: PasswordRecoveryFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        fragment.setLoading(false)
        fragment.findNavController().navigate(R.id.response_login)
    }
}
