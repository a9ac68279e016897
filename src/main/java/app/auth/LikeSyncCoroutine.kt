/*
 * Toggles a like remotely, reports the outcome to a flow, then mirrors it into the local likes and
 * images tables. The collector first sees LikeNone, then LikeSuccess with the new count, or
 * LikeError if any step throws.
 */
package app.auth

import app.data.dao.LikeWriteCallable
import app.data.dao.UpdateLikesCallable
import app.state.LikeError
import app.state.LikeNone
import app.state.LikeSuccess
import com.evmerix.app.model.Like
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.FlowCollector

class LikeSyncCoroutine(
    private val likeRepository: LikeRepository,
    private val imageUrl: String,
    private val userIds: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(LikeNone.INSTANCE)

        try {
            // Toggle the like remotely, then fetch the new like count
            val success = likeRepository.remoteSource.toggleLike(imageUrl, userIds)
            // The count is read after the toggle, so it already includes this change.
            val newCount = likeRepository.remoteSource.getLikeCount(imageUrl)

            // Emit the success state
            collector.emit(LikeSuccess(newCount, success))

            // Update the local database
            if (success) {
                // The same Like row goes to LikeWriteCallable with 0 when toggleLike returned true
                // and with 1 otherwise, each inside a transaction.
                val likeDao = likeRepository.database.likeDao()
                val like = Like(imageUrl, userIds)
                CoroutinesRoom.execute(
                    likeDao.database as RoomDatabase, true,
                    LikeWriteCallable(likeDao, like, 0)
                )
            } else {
                val likeDao = likeRepository.database.likeDao()
                val like = Like(imageUrl, userIds)
                CoroutinesRoom.execute(
                    likeDao.database as RoomDatabase, true,
                    LikeWriteCallable(likeDao, like, 1)
                )
            }
            val imageDao = likeRepository.database.imagesDao()
            CoroutinesRoom.execute(
                imageDao.database as RoomDatabase, true,
                UpdateLikesCallable(imageDao, newCount, imageUrl)
            )
        } catch (e: Exception) {
            // Success is emitted before the local writes, so a failing write leads to LikeSuccess
            // followed by LikeError.
            collector.emit(LikeError(e.message ?: "An error occurred"))
        }
    }
}
