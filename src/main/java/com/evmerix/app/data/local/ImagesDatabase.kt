package com.evmerix.app.data.local

import androidx.room.RoomDatabase
import app.data.dao.ImageDao
import app.data.dao.LikeDatabaseAccess
import app.data.dao.LikedImageDao
import app.data.dao.PromptDao
import app.data.dao.UserImageDao

/**
 * The app's Room database, "discovered_Images_Database": the discover feed cache (`images`), the
 * user's created and liked images, the explore prompts and the user's likes. No annotation
 * processor runs in this build, so its implementation is [ImagesDatabase_Impl], and the DAOs in
 * `app.data.dao` are the generated-style classes.
 */
abstract class ImagesDatabase : RoomDatabase() {
    abstract fun imagesDao(): ImageDao
    abstract fun userCreatedImagesDao(): UserImageDao
    abstract fun userLikedImagesDao(): LikedImageDao
    abstract fun likeDao(): LikeDatabaseAccess
    abstract fun promptDao(): PromptDao
}
