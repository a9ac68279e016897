package app.startup

import com.evmerix.app.ui.activity.MainActivity

/** After app initialization: billing is set up for the signed-in user, if there is one. */
class PostInitCoroutine(
    private val activity: MainActivity,
    private val userId: String?
) {
    suspend fun run() {
        userId?.let { activity.revenueCatService.initialize(it) }
    }
}
