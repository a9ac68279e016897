/*
 * Checks whether a user liked an image and builds cold flows for toggling likes and listing liked
 * images. Both sources are public fields, so the helper objects that receive this repository can
 * reach the Appwrite remote and the Room database directly.
 */
package app.auth

import android.os.CancellationSignal
import app.backend.AppwriteRepository
import app.data.dao.LikeQueryCallable
import com.evmerix.app.data.local.ImagesDatabase
import io.appwrite.exceptions.AppwriteException
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import timber.log.Timber
import com.evmerix.app.model.UserLikedImageDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LikeRepository(
    val remoteSource: AppwriteRepository,
    val database: ImagesDatabase
) {
    suspend fun isImageLiked(imageUrl: String?, userId: String?): Boolean {
        // First try the remote source
        return try {
            // Null ids become empty strings for the remote call, while the fallback query below
            // binds them as SQL NULL.
            remoteSource.isImageLikedByUser(imageUrl.orEmpty(), userId.orEmpty())
        } catch (e: AppwriteException) {
            // Only an AppwriteException switches to the local table; any other exception passes
            // out to the caller.
            Timber.e("Error checking if image is liked: ${e.message}")
            // Fall back to the local database
            val likeDao = database.likeDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM likes WHERE imageId = ? AND userId = ? LIMIT 1", 2)
            if (imageUrl == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, imageUrl)
            }
            if (userId == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, userId)
            }
            val signal = CancellationSignal()
            // Runs the query outside a transaction with a fresh cancellation signal; any non-null
            // result from the callable counts as a like.
            val localLike = CoroutinesRoom.execute(
                likeDao.database as RoomDatabase, false,
                signal,
                LikeQueryCallable(likeDao, query, 0)
            )
            localLike != null
        }
    }

    /** Toggles the like and emits LikeNone, then the new count (or LikeError). */
    fun addUserLike(imageUrl: String, userId: String): Flow<Any> =
        flow { LikeSyncCoroutine(this@LikeRepository, imageUrl, userId)(this) }

    /** Emits the user's liked images from the local tables once. */
    fun fetchLikedImages(userId: String?): Flow<List<UserLikedImageDocument>> =
        flow { LikedImagesFetcher(this@LikeRepository, userId).fetch(this) }
}
