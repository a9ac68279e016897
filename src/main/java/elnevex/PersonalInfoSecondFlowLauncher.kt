package elnevex

import com.evmerix.app.ui.signup.PersonalInfoFragment
import helpers.NavHelper

class PersonalInfoSecondFlowLauncher(
    private val fragment: PersonalInfoFragment
) {
    suspend operator fun invoke() {
        NavHelper.collectWhileResumed(fragment.uiStateFlow()) {
            // Each run of the block builds and collects a fresh personal-info collector.
            PersonalInfoSecondFlowCollector(fragment).invoke()
        }
    }
}
