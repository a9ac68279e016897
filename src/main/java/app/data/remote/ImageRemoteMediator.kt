/*
 * Loads the shared image feed from the backend into the Room images table for Paging, in pages
 * keyed by the last loaded image id. A refresh starts with no cursor and replaces the table, and
 * an append continues after lastLoadedCursor. There is no initialize override, so the library's
 * default of launching an initial refresh applies.
 */
package app.data.remote

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.backend.AppwriteRepository
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.ImageDocument
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
class ImageRemoteMediator(
    private val accountService: AppwriteRepository,
    private val imageDatabase: ImagesDatabase
) : RemoteMediator<Int, ImageDocument>() {

    private var lastLoadedCursor: String? = null

    override suspend fun load(
        loadType: LoadType,
        params: PagingState<Int, ImageDocument>
    ): MediatorResult {
        return try {
            val cursor = when (loadType) {
                LoadType.REFRESH -> null
                // Items are only ever added after the last one, so there is nothing to load before
                // the first.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> lastLoadedCursor ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
            Timber.d("Loading with key: $cursor, LoadType: $loadType")
            val images = accountService.getImages(cursor, params.config.pageSize)
            Timber.d("Loaded ${images.size} images")
            imageDatabase.withTransaction {
                // Deleting in the same transaction as the insert lets observers switch straight
                // from the old rows to the new page.
                if (loadType == LoadType.REFRESH) {
                    imageDatabase.imagesDao().deleteAll()
                }
                imageDatabase.imagesDao().insertAll(images.map {
                    ImageDocument(
                        imageId = it.imageId,
                        imageUrl = it.imageUrl,
                        numberOfLikes = it.numberOfLikes,
                        prompt = it.prompt,
                        style = it.style,
                        timestamp = it.timestamp
                    )
                })
            }
            lastLoadedCursor = images.lastOrNull()?.imageId
            Timber.d("New lastLoadedCursor: $lastLoadedCursor")

            // Only an empty page ends paging, so a short final page is followed by one more append
            // that returns nothing.
            MediatorResult.Success(endOfPaginationReached = images.isEmpty())
        } catch (e: Exception) {
            Timber.e(e, "Error loading data")
            MediatorResult.Error(e)
        }
    }
}
