package app.ui.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.UiEventCollector
import com.evmerix.app.ui.fragments.user.ChangePasswordFragment

/**
 * Collects the user view model's events while the fragment's view lifecycle is STARTED.
 */
suspend fun launchChangePasswordState(fragment: ChangePasswordFragment) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // UserUiCollector is not used here; events go to UiEventCollector in mode 13, recreated on
        // each restart to STARTED.
        fragment.viewModel.result.collect(UiEventCollector(13, fragment))
    }
}
