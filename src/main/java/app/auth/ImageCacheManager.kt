package app.auth

import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.backend.AppwriteRepository
import app.data.dao.ImageDocumentMapper
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.data.services.CacheCleanupWorker
import com.evmerix.app.model.ImageDocument
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ImageCacheManager(
        val repository: AppwriteRepository,
        val database: ImagesDatabase,
        workManager: WorkManager
) {
    /**
     * This runs on every construction. With KEEP, an already enqueued job under the same name
     * stays, so edits to this request do not replace it.
     */
    init {
        // Schedule cache cleanup work to run once a day when device is idle
        // The unique work name and policy (KEEP) ensures only one instance of the work will run
        Timber.d("Setting up cache cleanup work...")
        val constraints =
                Constraints.Builder()
                        .setRequiresDeviceIdle(true) // Run only when device is idle
                        .build()

        // A 24-hour period with a 2-hour flex lets a run start between hour 22 and hour 24 of each
        // period, and only while idle.
        val cacheCleanupRequest =
                PeriodicWorkRequestBuilder<CacheCleanupWorker>(
                        24, TimeUnit.HOURS,
                        2, TimeUnit.HOURS // Flex window at the end of each period
                )
                        .setConstraints(constraints)
                        .build()

        workManager.enqueueUniquePeriodicWork(
                "cache_cleanup_worker",
                ExistingPeriodicWorkPolicy.KEEP,
                cacheCleanupRequest
        )
        Timber.d("Cache cleanup work scheduled - will run once per day")
    }

    /**
     * A new paging source over the cached discover images, newest first; the Pager calls this on
     * every invalidation.
     */
    @Suppress("UNCHECKED_CAST")
    fun getImageFlow(): PagingSource<Int, ImageDocument> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM images ORDER BY timestamp DESC", 0)
        return ImageDocumentMapper(database.imagesDao(), query, database, arrayOf("images"), 0) as PagingSource<Int, ImageDocument>
    }

    /**
     * Returns null when the repository finds no document.
     */
    suspend fun loadImageDocument(imageId: String): ImageDocument? {

        val documentSnapshot = repository.getImageDocument(imageId)
        // image_url, prompt and style use hard casts and throw if missing or not strings. Numeric
        // fields take any Number, so a Long 30 gives steps 30. Missing likes become 0.
        return documentSnapshot?.let { doc ->
            ImageDocument(
                    imageId = doc.id,
                    imageUrl = doc.data["image_url"] as String,
                    prompt = doc.data["prompt"] as String,
                    style = doc.data["style"] as String,
                    negativePrompt = doc.data["negative_prompt"] as? String,
                    guidance = (doc.data["guidance"] as? Number)?.toDouble(),
                    strength = (doc.data["strength"] as? Number)?.toDouble(),
                    steps = (doc.data["steps"] as? Number)?.toInt(),
                    numberOfLikes = (doc.data["number_of_likes"] as? Number)?.toInt() ?: 0,
                    timestamp = doc.data["timestamp"] as? String
            )
        }
    }

    suspend fun storeImageTemporarily(imageId: String, base64Image: String) {
        // Failures are logged and swallowed, so callers cannot tell if the save happened.
        try {
            repository.saveTempImage(imageId, base64Image)
        } catch (e: Exception) {
            Timber.e(e, "error while storing image temporarily")
        }
    }
}
