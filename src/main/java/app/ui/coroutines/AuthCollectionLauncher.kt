/*
 * Inside NavHelper.runOnLifecycle for the home fragment's view lifecycle, collects authState and
 * builds a UserIdCollector from each emitted user.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.HomeFragment
import helpers.NavHelper

suspend fun authCollectionLauncher(homeFragment: HomeFragment) {
    NavHelper.runOnLifecycle(homeFragment.viewLifecycleOwner) {
        homeFragment.authViewModel.authState.collect { fbUser ->
            app.ui.coroutines.UserIdCollector(fbUser)
        }
    }
}
