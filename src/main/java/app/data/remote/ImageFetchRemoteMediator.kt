/*
 * Pages one user's images from the backend into the Room cache that the Paging library reads.
 * initialize decides whether to refresh at start. Each load fetches the page after the cursor in
 * lastImageId and writes it in one transaction. The cursor and lastFetchTime live only in this
 * instance, so a new mediator starts with neither.
 */
package app.data.remote

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.backend.AppwriteRepository
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.UserCreatedImageDocument
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
class ImageFetchRemoteMediator(
    private val accountService: AppwriteRepository,
    private val imageDatabase: ImagesDatabase,
    private val userId: String
) : RemoteMediator<Int, UserCreatedImageDocument>() {

    private var lastFetchTime: Long = 0
    private val refreshIntervalMillis = 5 * 60 * 1000 // 5 minutes interval for cache refresh
    private var lastImageId: String? = null // Track the last fetched image ID for pagination

    override suspend fun initialize(): InitializeAction {
        // Example: after a refresh at T, a start at T+180000 gives 180000 < 300000, so the cached
        // rows are kept; from T+300000 on, it refreshes.
        return if (System.currentTimeMillis() - lastFetchTime >= refreshIntervalMillis) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        params: PagingState<Int, UserCreatedImageDocument>
    ): MediatorResult {
        return try {
            val cursor = when (loadType) {
                LoadType.REFRESH -> null
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                // A null cursor means either no page has been loaded yet or the last page was
                // empty, so append stops without a request.
                LoadType.APPEND -> lastImageId ?: return MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }

            val images = accountService.getUserImages(userId, cursor, params.config.pageSize)
            Timber.d("Fetched ${images.size} new images")

            // Clearing and inserting in one transaction keeps readers from seeing the emptied
            // table.
            imageDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    imageDatabase.userCreatedImagesDao().deleteAll()
                    lastFetchTime = System.currentTimeMillis()
                }
                imageDatabase.userCreatedImagesDao().insertAll(images.map {
                    UserCreatedImageDocument(
                        imageId = it.imageId,
                        imageUrl = it.imageUrl,
                        prompt = it.prompt,
                        style = it.style,
                        numberOfLikes = it.numberOfLikes,
                        timestamp = it.timestamp,
                    )
                })
                Timber.d("Inserted ${images.size} images into database")
            }

            // This is assigned only after the write, so a failed load keeps the old cursor and a
            // retry asks for the same page.
            lastImageId = images.lastOrNull()?.imageId
            MediatorResult.Success(endOfPaginationReached = images.isEmpty())
        } catch (e: Exception) {
            Timber.e(e, "Error loading data")
            MediatorResult.Error(e)
        }
    }
}
