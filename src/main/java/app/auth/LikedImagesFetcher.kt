/*
 * Reads the image ids a user liked, looks up each stored image and emits the list once.
 */
package app.auth

import com.evmerix.app.model.UserLikedImageDocument
import kotlinx.coroutines.flow.FlowCollector

class LikedImagesFetcher(
    private val store: LikeRepository,
    private val userId: String?
) {
    suspend fun fetch(collector: FlowCollector<List<UserLikedImageDocument>>) {
        val imageIds = store.database.likeDao().getImageIds(userId)
        // Ids without a stored row are dropped, so the list can be shorter than the ids.
        val likedImages = imageIds.mapNotNull { imageId ->
            store.database.userLikedImagesDao().getUserLikedImage(imageId)
        }
        collector.emit(likedImages)
    }
}
