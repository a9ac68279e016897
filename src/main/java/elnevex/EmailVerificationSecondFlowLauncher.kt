package elnevex

import com.evmerix.app.ui.signup.EmailVerificationFragment
import helpers.NavHelper

class EmailVerificationSecondFlowLauncher(
    private val fragment: EmailVerificationFragment
) {
    suspend operator fun invoke() {
        NavHelper.collectWhileResumed(fragment.uiStateFlow()) {
            // Each time the block runs, a fresh verification-state collector is built and
            // collected.
            EmailVerificationSecondFlowCollector(fragment).invoke()
        }
    }
}
