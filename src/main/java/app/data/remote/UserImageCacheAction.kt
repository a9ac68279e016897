/*
 * Writes a fetched page into the liked-images table. A refresh empties the table first, then each
 * image's fields are copied into a UserLikedImageDocument and inserted.
 */
package app.data.remote

import androidx.paging.LoadType
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.model.UserLikedImageDocument

suspend fun UserImageCacheAction(
    loadType: LoadType,
    remoteMediator: UserImageCacheContinuation,
    images: List<ImageDocument>
) {
    if (loadType == LoadType.REFRESH) {
        remoteMediator.imageDatabase.userLikedImagesDao().deleteAll()
    }
    remoteMediator.imageDatabase.userLikedImagesDao().insertAll(images.map {
        UserLikedImageDocument(it.imageId, it.imageUrl, it.prompt, it.style, it.numberOfLikes, it.timestamp)
    })
}
