package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.fragments.user.EditUserInfoFragment

/**
 * Restarts profile image collection each time the edit view reaches STARTED and cancels it when
 * the view drops below STARTED, until destroyed.
 */
suspend fun repeatOnLifecycleUserFlow(fragment: EditUserInfoFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUserFlow(fragment)
    }
}
