/*
 * Suspend entry point that runs the fragment's collectAuthState inside a coroutine.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment

class DetailedDiscoverLauncher(
    private val fragment: DetailedDiscoverImageFragment
) {

    suspend fun start() {
        fragment.collectAuthState()
    }

}
