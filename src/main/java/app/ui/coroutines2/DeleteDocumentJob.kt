package app.ui.coroutines2

import com.evmerix.app.model.UserCreatedImageDocument
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The delete dialog's job: deletes the user's image [documentId], then refreshes the list. */
class DeleteDocumentJob(
    private val fragment: ImagesFragment,
    private val documentId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onDeleteClick(UserCreatedImageDocument(documentId, "", "", "", 0))
    }
}
