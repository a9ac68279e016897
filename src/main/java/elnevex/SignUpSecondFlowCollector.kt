/*
 * Suspends collecting authViewModel's resetErrorMessage into a SignUpFlowCollector built with 1,
 * the class the authState collector uses.
 */
package elnevex

import com.evmerix.app.ui.signup.SignUpFragment

class SignUpSecondFlowCollector(
    private val fragment: SignUpFragment
) {
    suspend operator fun invoke() {
        fragment.authViewModel.resetErrorMessage.collect(
            SignUpFlowCollector(fragment, 1)
        )
    }
}
