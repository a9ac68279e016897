package app.toolbox

import android.net.Uri

import com.evmerix.app.ui.fragments.toolboxui.InstructFragment
import utils.readUri

class InstructUriReadCoroutine(private val fragment: InstructFragment, private val uri: Uri) {
    suspend fun execute() {
        // Replaces any existing instruction with the contents read from the URI.
        fragment.instruction =
            readUri(fragment.S().contentResolver, uri)
    }
}
