/*
 * Caches discover-feed images in the `images` table. insertAll writes a whole batch through the
 * insert adapter inside one transaction, deleteAll runs a no-argument statement through
 * runStatement, and countImages is a COUNT(*) query. cleanupCache passes this DAO with kind 0 to a
 * callable run on Room's transaction path. The statement fields are built once per DAO instance
 * and reused by every call.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.ImageDocument

/**
 * DAO of the `images` table (the discover feed cache), in the shape Room generates: the statements
 * are fields that [ImageDeleteCallable] and [UpdateLikesCallable] run.
 */
@Suppress("DEPRECATION")
class ImageDao(@JvmField val database: ImagesDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<ImageDocument>(database) {
        // INSERT OR REPLACE makes a row that collides with an existing key overwrite it instead of
        // aborting the batch transaction.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `images` (`imageId`,`imageUrl`,`numberOfLikes`,`prompt`,`style`," +
                "`negativePrompt`,`guidance`,`strength`,`steps`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Positions must follow the column list in createQuery. Only numberOfLikes is non-null and
        // is widened to a long. guidance, strength and steps go through the null-aware helpers, so
        // steps = 30 is stored as 30 and a missing value is stored as NULL.
        override fun bind(statement: SupportSQLiteStatement, entity: ImageDocument) {
            statement.bindText(1, entity.imageId)
            statement.bindText(2, entity.imageUrl)
            statement.bindLong(3, entity.numberOfLikes.toLong())
            statement.bindText(4, entity.prompt)
            statement.bindText(5, entity.style)
            statement.bindText(6, entity.negativePrompt)
            statement.bindReal(7, entity.guidance)
            statement.bindReal(8, entity.strength)
            statement.bindInteger(9, entity.steps?.toLong())
            statement.bindText(10, entity.timestamp)
        }
    }

    /**
     * deleteAllStatement is executed by runStatement, which binds nothing, so its SQL must take no
     * parameters.
     */
    @JvmField val deleteAllStatement = ImageSqlStatement(database, 0)
    @JvmField val updateLikesStatement = ImageSqlStatement(database, 1)
    @JvmField val trimStatement = ImageSqlStatement(database, 2)

    suspend fun insertAll(images: List<ImageDocument>) = insertRows(database, insertAdapter, images)

    suspend fun deleteAll() = runStatement(database, deleteAllStatement)

    suspend fun countImages(): Int = countRows(database, "images")

    /** Keeps the 20 newest rows. */
    suspend fun cleanupCache() {
        CoroutinesRoom.execute(database, true, ImageDeleteCallable(this, 0))
    }
}
