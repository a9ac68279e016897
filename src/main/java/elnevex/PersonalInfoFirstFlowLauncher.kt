/*
 * Binds the authState collection to the fragment's view lifecycle, running it only while the view
 * is STARTED or later.
 */
package elnevex

import com.evmerix.app.ui.signup.PersonalInfoFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PersonalInfoFirstFlowLauncher(
    private val fragment: PersonalInfoFragment
) {
    suspend operator fun invoke() {
        // Cancelled below STARTED, restarted on each return.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PersonalInfoFirstFlowCollector(fragment).invoke()
        }
    }
}
