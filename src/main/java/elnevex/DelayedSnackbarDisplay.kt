package elnevex

import com.evmerix.app.R
import com.evmerix.app.ui.signup.PersonalInfoFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay

class DelayedSnackbarDisplay(
    private val fragment: PersonalInfoFragment
) {
    // Waits two seconds, then navigates to the next screen.
    suspend operator fun invoke() {
        // If the coroutine is cancelled during this 2000 ms wait, navigation never happens.
        delay(2000)
        fragment.findNavController()
            .navigate(R.id.action_personalInfoFragment_to_verifyFragment)
    }
}
