/*
 * Background WorkManager job that trims three image tables in the injected database. It reads all
 * three row counts first, then calls each table's cleanupCache only when that table's count is
 * over 20. A table at or under the limit is left untouched, whatever the other tables hold. Any
 * exception ends the run as a failure.
 */
package com.evmerix.app.data.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evmerix.app.data.local.ImagesDatabase
import timber.log.Timber

/**
 * The database is a third constructor argument, so WorkManager needs a factory that supplies it.
 */
class CacheCleanupWorker(
    context: Context,
    params: WorkerParameters,
    private val imagesDatabase: ImagesDatabase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            Timber.d("CacheCleanupWorker started")

            // Get counts from all tables
            val discoverCount = imagesDatabase.imagesDao().countImages()
            val userCreatedCount = imagesDatabase.userCreatedImagesDao().countUserCreatedImages()
            val userLikedCount = imagesDatabase.userLikedImagesDao().countUserLikedImages()

            Timber.d("Current counts - Discover: $discoverCount, Created: $userCreatedCount, Liked: $userLikedCount")

            // Clean each table if it exceeds limit; each cleanup runs as a transactional DAO method
            if (discoverCount > 20) {
                Timber.d("Cleaning discover images cache")
                imagesDatabase.imagesDao().cleanupCache()
            }

            // Each limit check is independent; exactly 20 rows does not trigger cleanup.
            if (userCreatedCount > 20) {
                Timber.d("Cleaning user created images cache")
                imagesDatabase.userCreatedImagesDao().cleanupCache()
            }

            if (userLikedCount > 20) {
                Timber.d("Cleaning user liked images cache")
                imagesDatabase.userLikedImagesDao().cleanupCache()
            }

            Result.success()
        } catch (e: Exception) {
            // Cleanups that already finished before the exception stay applied.
            Timber.e(e, "Cache cleanup failed")
            Result.failure()
        }
    }
}
