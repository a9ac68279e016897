/*
 * Waits two seconds, then pops the back stack; if the coroutine is cancelled during the wait, no
 * navigation happens.
 */
package app.ui.coroutines2

import androidx.navigation.fragment.NavHostFragment
import com.evmerix.app.ui.fragments.user.EditUserInfoFragment
import kotlinx.coroutines.delay

suspend fun delayedRefresh(fragment: EditUserInfoFragment) {
    delay(2000L)
    NavHostFragment.findNavController(fragment)
        .popBackStack()
}
