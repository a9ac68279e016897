package elnevex

import com.evmerix.app.ui.signup.EmailVerificationFragment
import helpers.NavHelper

class EmailVerificationFirstFlowLauncher(
    private val fragment: EmailVerificationFragment
) {
    suspend operator fun invoke() {
        NavHelper.collectWhileResumed(fragment.uiStateFlow()) {
            // Each time the block runs, a fresh auth-state collector is built and collected.
            EmailVerificationFirstFlowCollector(fragment).invoke()
        }
    }
}
