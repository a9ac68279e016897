/*
 * Suspends collecting the view model's verificationState, handing each value to an
 * EmailVerificationCollector built with 1.
 */
package elnevex

import com.evmerix.app.ui.signup.EmailVerificationFragment

class EmailVerificationSecondFlowCollector(
    private val fragment: EmailVerificationFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.verificationState.collect(
            EmailVerificationCollector(fragment, 1)
        )
    }
}
