/*
 * Ties the verificationState collection to the fragment's view lifecycle, so it runs only while
 * that view is at least STARTED.
 */
package elnevex

import com.evmerix.app.ui.signup.EmailVerificationFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class EmailVerificationSecondFlowLauncher(
    private val fragment: EmailVerificationFragment
) {
    suspend operator fun invoke() {
        // The collector is cancelled below STARTED and started again on each return.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            EmailVerificationSecondFlowCollector(fragment).invoke()
        }
    }
}
