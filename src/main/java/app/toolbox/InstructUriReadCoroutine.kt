/*
 * Reads the picked image's content through the content resolver and stores it on the fragment,
 * where the instruct submit later sends it as inputImage; requireContext throws if the fragment is
 * detached.
 */
package app.toolbox

import android.net.Uri

import com.evmerix.app.ui.fragments.toolboxui.InstructFragment
import app.subscription.readUri

class InstructUriReadCoroutine(private val fragment: InstructFragment, private val uri: Uri) {
    suspend fun execute() {
        fragment.inputImage =
            readUri(fragment.requireContext().contentResolver, uri)
    }
}
