/*
 * Loads one image document from the cache manager and pairs it with the user's like status. The
 * pair is published as both the selected image and a result state. A missing document or any
 * exception becomes a message result instead.
 */
package app.viewmodels.coroutines

import app.state.DefaultResult
import app.state.EmptyResult
import app.state.MessageResult
import com.evmerix.app.model.ImageWithLikeStatus
import com.evmerix.app.viewmodels.ImageStorageViewModel

class LoadImageWithLikeCoroutine(
    private val model: ImageStorageViewModel,
    private val imageId: String,
    private val userId: String
) {
    suspend fun run() {
        model._imageState.value = EmptyResult()
        try {
            val cacheManager = model.imageCacheManager
            val doc = cacheManager.loadImageDocument(imageId)

            if (doc == null) {
                // Returning here leaves the selected image unchanged.
                model._imageState.value = MessageResult(null, "Image not found")
                return
            }

            val isLiked = model.likeRepository.isImageLiked(imageId, userId)
            val result = ImageWithLikeStatus(doc, isLiked)

            // The selected image is set before the result state, so it is already current when the
            // result changes.
            model._selectedImage.value = result
            model._imageState.value = DefaultResult(0, result)

        } catch (e: Exception) {
            model._imageState.value =
                MessageResult(null, e.message ?: "An unknown error occurred")
        }
    }
}
