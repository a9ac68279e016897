/*
 * Suspends for two seconds, then navigates the settings fragment's NavController to the
 * response_login destination.
 */
package app.ui.coroutines

import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.ui.fragments.SettingsFragment
import kotlinx.coroutines.delay

suspend fun SettingsFragment.navigateAfterDelay() {
    // delay is cancellable, so if the calling scope is cancelled within 2000 ms, navigate never
    // runs.
    delay(2000L)
    findNavController().navigate(R.id.response_login, null, null, null)
}
