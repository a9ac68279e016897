/*
 * Collects profileImageState only while the view lifecycle is at least STARTED, restarting
 * collection on each return.
 */
package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evmerix.app.ui.fragments.user.UserFragment

internal suspend fun UserFragment.collectProfileCoroutine() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectFlowCoroutine() }
}
