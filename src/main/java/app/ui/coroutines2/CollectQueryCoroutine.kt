/*
 * Runs collectSettingsCoroutine, which collects userViewModel.errors, only while the view
 * lifecycle is at least STARTED, restarting it on each return.
 */
package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.fragments.user.UserFragment

internal suspend fun UserFragment.collectQueryCoroutine() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectSettingsCoroutine() }
}
