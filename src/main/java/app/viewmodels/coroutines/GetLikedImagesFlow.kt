package app.viewmodels.coroutines

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.auth.LikeRepository
import app.data.dao.ImageDocumentMapper
import app.data.remote.UserImageCacheAction
import app.data.remote.UserImageCacheContinuation
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.model.UserLikedImageDocument
import com.evmerix.app.viewmodels.LikeViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The user's liked images, paged from the local `user_liked_images` table, which a remote mediator
 * fills from the `likes` collection (twelve a page, no placeholders).
 */
@OptIn(ExperimentalPagingApi::class)
@Suppress("UNCHECKED_CAST")
fun LikeViewModel.getLikedImages(userId: String): Flow<PagingData<UserLikedImageDocument>> =
    Pager(
        config = PagingConfig(pageSize = 12, enablePlaceholders = false),
        remoteMediator = LikedImagesRemoteMediator(repository, userId),
        pagingSourceFactory = {
            val dao = repository.database.userLikedImagesDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM user_liked_images ORDER BY timestamp DESC", 0)
            ImageDocumentMapper(dao, query, dao.database as RoomDatabase, arrayOf("user_liked_images"), 3)
                as PagingSource<Int, UserLikedImageDocument>
        }
    ).flow

/**
 * Loads the user's liked image ids (newest first, up to [LIMIT]) and then their image documents in
 * one refresh; the `likes` cursor is a like document id, which the id list does not carry, so
 * there is no append.
 */
@OptIn(ExperimentalPagingApi::class)
class LikedImagesRemoteMediator(
    private val repository: LikeRepository,
    private val userId: String,
) : RemoteMediator<Int, UserLikedImageDocument>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, UserLikedImageDocument>
    ): MediatorResult {
        if (loadType != LoadType.REFRESH) return MediatorResult.Success(endOfPaginationReached = true)
        val remote = repository.remoteSource
        val ids = remote.getLikedImageIds(userId, null, LIMIT)
        val images = ids.mapNotNull { id ->
            remote.getImageDocument(id)?.let { document ->
                ImageDocument(
                    imageId = document.id,
                    imageUrl = document.data["image_url"] as String,
                    numberOfLikes = (document.data["number_of_likes"] as? Number)?.toInt() ?: 0,
                    prompt = document.data["prompt"] as? String ?: "",
                    style = document.data["style"] as? String ?: " ",
                    timestamp = document.data["timestamp"] as? String
                )
            }
        }
        UserImageCacheAction(loadType, UserImageCacheContinuation(repository.database), images)
        return MediatorResult.Success(endOfPaginationReached = true)
    }

    companion object {
        const val LIMIT = 100
    }
}
