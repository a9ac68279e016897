/*
 * Opens the fragment's biometric prompt once the credentials store holds an email, a password and
 * an enabled biometric flag; a detached fragment only gets its pending flag set.
 */
package app.auth2

import com.evmerix.app.ui.login.SignInFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class BiometricLoginCoroutine(
    private val signInFragment: SignInFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val frag: SignInFragment = this.signInFragment
        if (!frag.isAdded) {
            // Not attached yet: remember to show the prompt later
            frag.pendingBiometricAuth = true
            return
        }
        val storedEmail: String? = frag.credentialsDataStore.email.first()
        val storedPassword: String? = frag.credentialsDataStore.password.first()
        val biometricEnabled: Boolean = frag.credentialsDataStore.biometricEnabled.first()
        // Both values must be non-null and the flag on; empty strings still pass this check.
        if (storedEmail != null && storedPassword != null && biometricEnabled) {
            frag.biometricPrompt.authenticate(frag.promptInfo)
        }
    }

}
