/*
 * Reads the content URI through the fragment's content resolver and stores the result in
 * pendingTag; requireContext throws when the fragment is detached.
 */
package app.toolbox

import android.net.Uri
import app.subscription.readUri
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment

suspend fun UpscaleImageFragment.UpscaleUserIdLoader(
    uri: Uri
) {
    val contentResolver = requireContext().contentResolver
    pendingTag = readUri(
        contentResolver,
        uri
    )
}
