package elnevex

import com.evmerix.app.ui.signup.PersonalInfoFragment
import helpers.NavHelper

class PersonalInfoFirstFlowLauncher(
    private val fragment: PersonalInfoFragment
) {
    suspend operator fun invoke() {
        NavHelper.collectWhileResumed(fragment.uiStateFlow()) {
            // Each run of the block builds and collects a fresh auth-state collector.
            PersonalInfoFirstFlowCollector(fragment).invoke()
        }
    }
}
