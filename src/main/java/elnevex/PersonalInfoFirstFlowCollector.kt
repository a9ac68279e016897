/*
 * Suspends collecting the view model's authState, passing each value to a
 * PersonalInfoFlowCollector built with 0.
 */
package elnevex

import com.evmerix.app.ui.signup.PersonalInfoFragment

class PersonalInfoFirstFlowCollector(
    private val fragment: PersonalInfoFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.authState.collect(
            PersonalInfoFlowCollector(fragment, 0)
        )
    }
}
