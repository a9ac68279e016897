package app.toolbox

import android.net.Uri
import com.evmerix.app.ui.fragments.toolboxui.InstructFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Instruct's picked picture (InstructActivityResultListener kind 0): reads it as base64 into
 * inputImage through InstructUriReadCoroutine. The continuation argument is the compiled
 * coroutine's; the launch supplies its own.
 */
class SelectedImageTask(
    @JvmField val fragment: InstructFragment,
    @JvmField val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InstructUriReadCoroutine(fragment, uri).execute()
    }
}
