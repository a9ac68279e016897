/*
 * Pages prompts into the Room prompt table for Paging, either the whole list or the results of a
 * search for promptQuery. The cursor is the id of the last prompt stored and is kept in
 * lastPromptId for this instance only. Because promptQuery is fixed per instance, a different
 * query needs a new mediator.
 */
package app.data.remote

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.backend.AppwriteRepository
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.PromptDocument
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
class PromptRemoteMediator(
    private val accountService: AppwriteRepository,
    private val imagesDatabase: ImagesDatabase,
    private val promptQuery: String
) : RemoteMediator<Int, PromptDocument>() {

    // Track the last loaded item's ID for pagination
    private var lastPromptId: String? = null

    override suspend fun load(
        loadType: LoadType,
        params: PagingState<Int, PromptDocument>
    ): MediatorResult {
        return try {
            val cursor = when (loadType) {
                LoadType.REFRESH -> null
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> lastPromptId ?: return MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }

            Timber.tag("PromptRemoteMediator")
                .d("Loading with key: $cursor, LoadType: $loadType")

            // An empty query lists all prompts. Any other text goes to the backend search with the
            // same cursor and page size.
            val prompts = if (promptQuery.isEmpty()) {
                accountService.getPrompts(cursor, params.config.pageSize)
            } else {
                accountService.searchPrompts(promptQuery, cursor, params.config.pageSize)
            }

            imagesDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    imagesDatabase.promptDao().deleteByQuery("") // Clear cache on refresh
                }
                // The fetched prompts are inserted as returned, with no mapping into another type.
                imagesDatabase.promptDao().insertAll(prompts)
            }

            // An empty page sets the cursor to null, so the next append ends paging without a
            // request.
            lastPromptId = prompts.lastOrNull()?.promptId
            Timber.tag("PromptRemoteMediator").d("New lastLoadedCursor: $lastPromptId")

            MediatorResult.Success(endOfPaginationReached = prompts.isEmpty())
        } catch (e: Exception) {
            Timber.tag("PromptRemoteMediator")
                .e(e, "Error loading data")
            MediatorResult.Error(e)
        }
    }
}
