package signin

import app.viewmodels.coroutines.login
import com.evmerix.app.ui.login.SignInFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-in button's work (FragmentCallbackLambda): remember-me keeps or forgets the
 * credentials, then the view model logs in; a stored FCM token goes along as the push target.
 */
class SignInCoroutine(
    private val fragment: SignInFragment,
    private val email: String,
    private val password: String,
    private val fcmToken: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.binding?.rememberCheckBox?.isChecked == true) {
            fragment.credentialsDataStore.save(email, password)
        } else {
            fragment.credentialsDataStore.clear()
        }
        fragment.viewModel.login(email, password, fcmToken ?: "")
    }
}
