/*
 * Caches the user's own images in `user_created_images`. insertAll batches rows through the insert
 * adapter in one transaction, deleteAll runs a fixed no-argument statement, and the count is a
 * COUNT(*) query. cleanupCache passes this DAO with kind 1 to a callable run on Room's transaction
 * path.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.UserCreatedImageDocument

/**
 * DAO of the `user_created_images` table, the user's own images (profile, "created" tab), in the shape Room
 * generates: [ImageDeleteCallable] (kind 1) runs its trim statement.
 */
@Suppress("DEPRECATION")
class UserImageDao(@JvmField val database: ImagesDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<UserCreatedImageDocument>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `user_created_images` (`imageId`,`imageUrl`,`prompt`,`style`,`numberOfLikes`,`timestamp`) " +
                "VALUES (?,?,?,?,?,?)"

        // Positions follow the column list. Text columns may be null; numberOfLikes is a non-null
        // Int widened to a long.
        override fun bind(statement: SupportSQLiteStatement, entity: UserCreatedImageDocument) {
            statement.bindText(1, entity.imageId)
            statement.bindText(2, entity.imageUrl)
            statement.bindText(3, entity.prompt)
            statement.bindText(4, entity.style)
            statement.bindLong(5, entity.numberOfLikes.toLong())
            statement.bindText(6, entity.timestamp)
        }
    }

    @JvmField val deleteAllStatement = statementOf(database, "DELETE FROM user_created_images")
    /**
     * Keeps the newest N rows by timestamp, with N bound to the statement's single placeholder. 22
     * rows with N = 20 lose their 2 oldest.
     */
    @JvmField val trimStatement = statementOf(database, trimSql("user_created_images"))

    suspend fun insertAll(images: List<UserCreatedImageDocument>) = insertRows(database, insertAdapter, images)

    suspend fun deleteAll() = runStatement(database, deleteAllStatement)

    suspend fun countUserCreatedImages(): Int = countRows(database, "user_created_images")

    /** Keeps the 20 newest rows. */
    suspend fun cleanupCache() {
        CoroutinesRoom.execute(database, true, ImageDeleteCallable(this, 1))
    }
}
