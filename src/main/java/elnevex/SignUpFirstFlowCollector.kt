/*
 * Suspends collecting authViewModel's authState into a SignUpFlowCollector built with 0.
 */
package elnevex

import com.evmerix.app.ui.signup.SignUpFragment

class SignUpFirstFlowCollector(
    private val fragment: SignUpFragment
) {
    suspend operator fun invoke() {
        fragment.authViewModel.authState.collect(
            SignUpFlowCollector(fragment, 0)
        )
    }
}
