/*
 * Reads the given content Uri through readUri, using the fragment's content resolver, and stores
 * the result in the fragment's pendingTag.
 */
package app.toolbox

import android.net.Uri
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment
import kotlinx.coroutines.CoroutineScope
import app.subscription.readUri

class FixFaceUriReader(@JvmField val fragment: FixFaceFragment, @JvmField val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext throws if the fragment is not attached, so this must run while it is
        // still attached.
        val contentResolver = fragment.requireContext().contentResolver
        fragment.pendingTag = readUri(contentResolver, uri)
    }
}
