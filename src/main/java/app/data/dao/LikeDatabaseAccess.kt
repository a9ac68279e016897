package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.Like
import androidx.room.util.createCancellationSignal

/**
 * DAO of the `likes` table (image id, user id), in the shape Room generates: [LikeWriteCallable]
 * inserts through [likeDao] and deletes through [likeStatementDao]; [LikeQueryCallable] reads.
 */
@Suppress("DEPRECATION")
class LikeDatabaseAccess(@JvmField val database: ImagesDatabase) {

    @JvmField
    val likeDao = object : EntityInsertionAdapter<Like>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `likes` (`imageId`,`userId`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Like) {
            statement.bindText(1, entity.imageId)
            statement.bindText(2, entity.userId)
        }
    }

    @JvmField val likeStatementDao = LikeDeletionAdapter(database)

    /** Ids of the images this user liked, as stored on this device. */
    suspend fun getImageIds(userId: String?): List<String> {
        val query = RoomSQLiteQuery.acquire("SELECT imageId FROM likes WHERE userId = ?", 1)
        if (userId == null) query.bindNull(1) else query.bindString(1, userId)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), LikeQueryCallable(this, query, 1)) as List<String>
    }
}

/** Deletes one like by its key; [bind] is public so that [LikeWriteCallable] can bind it. */
@Suppress("DEPRECATION")
class LikeDeletionAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Like>(database) {
    override fun createQuery() = "DELETE FROM `likes` WHERE `imageId` = ? AND `userId` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: Like) {
        statement.bindText(1, entity.imageId)
        statement.bindText(2, entity.userId)
    }
}
