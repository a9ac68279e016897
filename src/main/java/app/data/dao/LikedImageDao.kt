/*
 * Caches the images a user liked in `user_liked_images` and reads one back by id. insertAll
 * batches rows through the insert adapter in one transaction. deleteAll runs a fixed no-argument
 * statement, and the count is a COUNT(*) query. cleanupCache passes this DAO with kind 2 to a
 * callable run on Room's transaction path. getUserLikedImage maps at most one row through
 * queryRows, which closes the cursor and releases the query.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.UserLikedImageDocument
import androidx.room.util.getColumnIndexOrThrow

/**
 * DAO of the `user_liked_images` table, the images the user liked (profile, "liked" tab), in the shape Room
 * generates: [ImageDeleteCallable] (kind 2) runs its trim statement.
 */
@Suppress("DEPRECATION")
class LikedImageDao(@JvmField val database: ImagesDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<UserLikedImageDocument>(database) {
        // Six placeholders, filled by bind in the same order. A colliding key replaces the stored
        // row, so caching an image again refreshes its like count and timestamp instead of
        // failing.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `user_liked_images` (`imageId`,`imageUrl`,`prompt`,`style`,`numberOfLikes`,`timestamp`) " +
                "VALUES (?,?,?,?,?,?)"

        // Every text column may be null and is then bound as NULL. numberOfLikes is a non-null Int
        // widened to a long.
        override fun bind(statement: SupportSQLiteStatement, entity: UserLikedImageDocument) {
            statement.bindText(1, entity.imageId)
            statement.bindText(2, entity.imageUrl)
            statement.bindText(3, entity.prompt)
            statement.bindText(4, entity.style)
            statement.bindLong(5, entity.numberOfLikes.toLong())
            statement.bindText(6, entity.timestamp)
        }
    }

    @JvmField val deleteAllStatement = statementOf(database, "DELETE FROM user_liked_images")
    /**
     * Deletes every row whose imageId is not among the newest N by timestamp, where N is bound to
     * the single placeholder. For example, with 25 rows and N = 20, the 5 oldest go.
     */
    @JvmField val trimStatement = statementOf(database, trimSql("user_liked_images"))

    suspend fun insertAll(images: List<UserLikedImageDocument>) = insertRows(database, insertAdapter, images)

    suspend fun deleteAll() = runStatement(database, deleteAllStatement)

    suspend fun countUserLikedImages(): Int = countRows(database, "user_liked_images")

    /** Keeps the 20 newest rows. */
    suspend fun cleanupCache() {
        CoroutinesRoom.execute(database, true, ImageDeleteCallable(this, 2))
    }

    /** The stored liked image with this id, or null. */
    suspend fun getUserLikedImage(imageId: String): UserLikedImageDocument? {
        // The second argument of acquire is the number of bind slots, here just the imageId.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user_liked_images WHERE imageId = ? LIMIT 1", 1)
        query.bindString(1, imageId)
        // An empty result leaves moveToFirst false, so the lambda returns null before reading any
        // column.
        return queryRows(database, query) { cursor ->
            if (!cursor.moveToFirst()) return@queryRows null
            // Columns are looked up by name, so the mapping does not depend on the table's column
            // order. A missing column throws instead of reading the wrong field.
            fun text(column: String) = cursor.getString(getColumnIndexOrThrow(cursor, column))
            UserLikedImageDocument(
                text("imageId"), text("imageUrl"), text("prompt"), text("style"),
                cursor.getInt(getColumnIndexOrThrow(cursor, "numberOfLikes")), text("timestamp"),
            )
        }
    }
}
