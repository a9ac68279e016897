package app.collectors

import app.state.AuthState
import com.evmerix.app.ui.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collects a flow into MainActivity. Kind 4: the stored user of a session; each emission marks the
 * user state as loaded.
 */
class ActivityStateCollector(
    private val activity: MainActivity,
    private val kind: Int,
    private val state: AuthState
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Timber.d("User state for $state: $value")
        activity.userViewModel.userState.postValue(true)
    }
}
