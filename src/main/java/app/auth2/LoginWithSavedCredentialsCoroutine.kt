/*
 * Signs in through the view model with the stored email and password, if both exist, sending the
 * saved FCM token along.
 */
package app.auth2

import app.viewmodels.coroutines.login
import com.evmerix.app.ui.login.SignInFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class LoginWithSavedCredentialsCoroutine(
    private val signInFragment: SignInFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val frag: SignInFragment = this.signInFragment
        val e: String? = frag.credentialsDataStore.email.first()
        val pw: String? = frag.credentialsDataStore.password.first()
        if (e != null && pw != null) {
            // The stored FCM token goes along as the push target, as with the sign-in button.
            val fcmToken = frag.requireActivity().getSharedPreferences("appMessage", 0).getString("fcmToken", null)
            frag.viewModel.login(e, pw, fcmToken ?: "")
        }
    }
}
