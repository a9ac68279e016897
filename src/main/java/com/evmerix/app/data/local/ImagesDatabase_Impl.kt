/*
 * Supplies the concrete database that Room builds. It hands out one DAO of each kind and creates
 * the five tables on a fresh file, stamped with the identity hash. The same table names serve for
 * dropping, clearing and change tracking. createOpenHelper wires the create, drop, open and
 * migrate steps into a RoomOpenHelper wrapped by the configured SQLite factory, so all schema work
 * runs when the file is first opened.
 */
package com.evmerix.app.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.ImageDao
import app.data.dao.LikeDatabaseAccess
import app.data.dao.LikedImageDao
import app.data.dao.PromptDao
import app.data.dao.UserImageDao
import androidx.room.util.dropFtsSyncTriggers

/**
 * What Room's annotation processor would generate for [ImagesDatabase] (schema version 1). Room
 * finds it by name (`ImagesDatabase_Impl`) when `Room.databaseBuilder(...).build()` runs.
 */
@Suppress("DEPRECATION")
class ImagesDatabase_Impl : ImagesDatabase() {

    /**
     * Each DAO is built on first request and then reused; Kotlin's default lazy is synchronized,
     * so concurrent first calls share one instance.
     */
    private val imageDao by lazy { ImageDao(this) }
    private val userImageDao by lazy { UserImageDao(this) }
    private val likedImageDao by lazy { LikedImageDao(this) }
    private val likeDatabaseAccess by lazy { LikeDatabaseAccess(this) }
    private val promptDao by lazy { PromptDao(this) }

    override fun imagesDao(): ImageDao = imageDao
    override fun userCreatedImagesDao(): UserImageDao = userImageDao
    override fun userLikedImagesDao(): LikedImageDao = likedImageDao
    override fun likeDao(): LikeDatabaseAccess = likeDatabaseAccess
    override fun promptDao(): PromptDao = promptDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                CREATE_TABLES.forEach(db::execSQL)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // RoomOpenHelper reads this row back on later opens and compares its hash with
                // IDENTITY_HASH; a different stored value stops the open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", arrayOf<Any>(42, IDENTITY_HASH))
            }

            // Only the five app tables are dropped; room_master_table stays, and the INSERT OR
            // REPLACE in createAllTables rewrites its row after a rebuild.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Prepares the tracker on the opened file; without it, table writes would not
                // reach Flow or paging observers.
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        // The Room builder fills in a factory, the framework one unless another is set, so the
        // non-null assertion holds for databases built through Room.
        return config.sqliteOpenHelperFactory!!.create(helperConfig)
    }

    /**
     * Observers name tables by these strings, as the paging source does with user_created_images,
     * so each string must match a created table.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    /**
     * false means there are no foreign keys, so the rows of all five tables are deleted without
     * deferring constraint checks.
     */
    override fun clearAllTables() = performClear(false, *TABLES)

    companion object {
        private const val VERSION = 1
        private const val IDENTITY_HASH = "6d2b1f0e4c8a4e1f9b7a3c5d2e8f1a60"
        private val TABLES = arrayOf("images", "user_created_images", "user_liked_images", "prompt", "likes")
        // likes is keyed on the imageId and userId pair, so a second like of the same image by the
        // same user hits the primary key.
        private val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `images` (`imageId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, " +
                "`numberOfLikes` INTEGER NOT NULL, `prompt` TEXT NOT NULL, `style` TEXT NOT NULL, " +
                "`negativePrompt` TEXT, `guidance` REAL, `strength` REAL, `steps` INTEGER, `timestamp` TEXT, " +
                "PRIMARY KEY(`imageId`))",
            "CREATE TABLE IF NOT EXISTS `user_created_images` (`imageId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, " +
                "`prompt` TEXT NOT NULL, `style` TEXT NOT NULL, `numberOfLikes` INTEGER NOT NULL, `timestamp` TEXT, " +
                "PRIMARY KEY(`imageId`))",
            "CREATE TABLE IF NOT EXISTS `user_liked_images` (`imageId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, " +
                "`prompt` TEXT NOT NULL, `style` TEXT NOT NULL, `numberOfLikes` INTEGER NOT NULL, `timestamp` TEXT, " +
                "PRIMARY KEY(`imageId`))",
            "CREATE TABLE IF NOT EXISTS `prompt` (`promptId` TEXT NOT NULL, `prompt` TEXT NOT NULL, `style` TEXT, " +
                "`negativePrompt` TEXT, `guidance` REAL, `steps` INTEGER, `strength` REAL, `isEssential` INTEGER, " +
                "`imageUrl` TEXT NOT NULL, `timestamp` TEXT, PRIMARY KEY(`promptId`))",
            "CREATE TABLE IF NOT EXISTS `likes` (`imageId` TEXT NOT NULL, `userId` TEXT NOT NULL, " +
                "PRIMARY KEY(`imageId`, `userId`))",
        )
    }
}
