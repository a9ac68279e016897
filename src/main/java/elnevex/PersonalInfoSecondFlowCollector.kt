/*
 * Suspends collecting resetErrorMessage into the same PersonalInfoFlowCollector class the
 * authState collector uses, here with 1.
 */
package elnevex

import com.evmerix.app.ui.signup.PersonalInfoFragment

class PersonalInfoSecondFlowCollector(
    private val fragment: PersonalInfoFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.resetErrorMessage.collect(
            PersonalInfoFlowCollector(fragment, 1)
        )
    }
}
