package app.auth2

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
        // Empty strings are not rejected here, so login runs whenever both values are non-null.
        if (e != null && pw != null) {
            frag.viewModel.login(e, pw)
        }
    }
}
