package app.viewmodels.coroutines

import states.ImageResultIdle
import states.ImageResultSuccess
import app.state.MessageResult
import com.evmerix.app.model.ImageWithLikeStatus
import com.evmerix.app.viewmodels.ImageStorageViewModel

class LoadImageWithLikeCoroutine(
    private val model: ImageStorageViewModel,
    private val imageId: String,
    private val userId: String
) {
    suspend fun run() {
        // Reset first so an earlier success is not shown while this image loads.
        model.resultState.value = ImageResultIdle()
        try {
            val cacheManager = model.cacheManager
            val doc = cacheManager.loadImageDocument(imageId)

            // A missing document ends with a message and leaves imageState unchanged.
            if (doc == null) {
                model.resultState.value = MessageResult(null, "Image not found")
                return
            }

            val isLiked = model.likeRepository.isImageLiked(imageId, userId)
            val result = ImageWithLikeStatus(doc, isLiked)

            // imageState is written before resultState, so observers of the success already see
            // the image.
            model.imageState.value = result
            model.resultState.value = ImageResultSuccess(result)

        } catch (e: Exception) {
            model.resultState.value =
                MessageResult(null, e.message ?: "An unknown error occurred")
        }
    }
}
