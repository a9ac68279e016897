/*
 * Reads the content URI through the fragment's content resolver and stores the result in
 * controlMode.
 */
package app.toolbox

import android.net.Uri
import app.subscription.readUri
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment

suspend fun ControlNetFragment.ControlNetSourceLoader(
    uri: Uri
) {
    val contentResolver = requireContext().contentResolver
    controlMode = readUri(
        contentResolver,
        uri
    )
}
