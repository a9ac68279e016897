/*
 * Toggles a user's like on an image by updating local state at once, then passes each repository
 * event to the view model along with the state captured before the change.
 */
package app.viewmodels.coroutines

import app.state.ImageLikeSuccess
import com.evmerix.app.viewmodels.LikeViewModel

class ToggleLikeCoroutine(
    private val model: LikeViewModel,
    private val imageId: String,
    private val userId: String
) {
    suspend fun run() {
        val previousState = model.likeState.value

        // Flip the like locally before the server answers; the previous state goes to the collector
        if (previousState is ImageLikeSuccess) {
            val currentlyLiked = previousState.isLiked
            // Liked with count 5 becomes unliked with 4, and unliked with 5 becomes liked with 6;
            // any other state is left as it is.
            val newCount = if (currentlyLiked)
                previousState.likeCount - 1
            else
                previousState.likeCount + 1

            model.likeState.value =
                ImageLikeSuccess(newCount, !currentlyLiked)
        }

        model.repository.addUserLike(imageId, userId).collect { event ->
            model.setLikeState(event, previousState)
        }
    }
}
