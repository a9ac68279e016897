/*
 * Fills the sign-in form from the credentials store and ticks the remember box, then launches the
 * biometric check in the view lifecycle scope.
 */
package app.auth2

import androidx.lifecycle.lifecycleScope
import com.evmerix.app.ui.login.SignInFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class RestoreCredentialsCoroutine(
    private val signInFragment: SignInFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val frag: SignInFragment = this.signInFragment
        val email: String? = frag.credentialsDataStore.email.first()
        val password: String? = frag.credentialsDataStore.password.first()
        // Empty strings count as missing here, so the form stays unfilled and no biometric check
        // starts.
        if (email != null && email.isNotEmpty() && password != null && password.isNotEmpty()) {
            (frag.binding ?: throw NullPointerException()).emailInput.setText(email)
            (frag.binding ?: throw NullPointerException()).passwordInput.setText(password)
            (frag.binding ?: throw NullPointerException()).rememberCheckBox.isChecked = true
            frag.viewLifecycleOwner.lifecycleScope.launch {
                BiometricLoginCoroutine(signInFragment).invoke(this)
            }
        }
    }
}
