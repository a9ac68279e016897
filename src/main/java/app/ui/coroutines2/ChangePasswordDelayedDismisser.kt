/*
 * Waits two seconds, then pops the fragment's back stack; cancelling the caller during the delay
 * skips the pop.
 */
package app.ui.coroutines2

import androidx.navigation.fragment.findNavController
import com.evmerix.app.ui.fragments.user.ChangePasswordFragment
import kotlinx.coroutines.delay

/**
 * Delays for 2 s then calls `findNavController().popBackStack()`.
 */
suspend fun dismissChangePasswordAfterDelay(fragment: ChangePasswordFragment) {
    delay(2000L)
    fragment.findNavController().popBackStack()
}
