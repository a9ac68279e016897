package elnevex

import com.evmerix.app.ui.signup.SignUpFragment
import helpers.NavHelper

class SignUpSecondFlowLauncher(
    private val fragment: SignUpFragment
) {
    suspend operator fun invoke() {
        NavHelper.collectWhileResumed(fragment.uiStateFlow()) {
            // Each run of the block builds and collects a fresh sign-up state collector.
            SignUpSecondFlowCollector(fragment).invoke()
        }
    }
}
