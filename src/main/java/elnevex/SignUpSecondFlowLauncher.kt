/*
 * Runs the resetErrorMessage collection only while the fragment's view is at least STARTED.
 */
package elnevex

import com.evmerix.app.ui.signup.SignUpFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class SignUpSecondFlowLauncher(
    private val fragment: SignUpFragment
) {
    suspend operator fun invoke() {
        // Leaving STARTED cancels the collector; each return starts a fresh one.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SignUpSecondFlowCollector(fragment).invoke()
        }
    }
}
