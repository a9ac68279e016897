/*
 * Loads a user's liked images: marks the like state as loading, passes each repository event to
 * the view model, and turns any exception into an error state.
 */
package app.viewmodels.coroutines

import app.state.ImageLikeError
import app.state.ImageLikeLoading
import com.evmerix.app.viewmodels.LikeViewModel

class FetchLikedImagesCoroutine(
    private val model: LikeViewModel,
    private val userId: String
) {
    suspend fun run() {
        model.likeState.value = ImageLikeLoading.INSTANCE

        try {
            model.repository.fetchLikedImages(userId).collect { event ->
                model.setLikedImagesState(event)
            }
        } catch (e: Exception) {
            model.likeState.value =
                ImageLikeError(e.message ?: "Error fetching liked images")
        }
    }
}
