/*
 * Suspends collecting the view model's authState, handing each emitted value to an
 * EmailVerificationCollector built with 0.
 */
package elnevex

import com.evmerix.app.ui.signup.EmailVerificationFragment

class EmailVerificationFirstFlowCollector(
    private val fragment: EmailVerificationFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.authState.collect(
            EmailVerificationCollector(fragment, 0)
        )
    }
}
