package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.fragments.user.EditUserInfoFragment

/**
 * Reloads the user each time the edit view reaches STARTED, so coming back to the screen rewrites
 * both inputs and can overwrite typed edits.
 */
suspend fun repeatOnLifecycleLoadUser(fragment: EditUserInfoFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadUserInfo(fragment)
    }
}
