package app.prompt

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.backend.AppwriteRepository
import app.data.remote.PromptRemoteMediator
import androidx.room.RoomSQLiteQuery
import app.data.dao.ImageDocumentMapper
import app.viewmodels.coroutines.PromptErrorHandler
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.PromptDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Prompts for the explore screen: the mediator copies pages of the backend's prompts into the
 * `prompt` table and the pager reads that table, filtered by the search text ("" for all).
 */
@OptIn(ExperimentalPagingApi::class)
class PromptRepository(
    val accountService: AppwriteRepository,
    val database: ImagesDatabase
) {
    @Suppress("UNCHECKED_CAST")
    fun getPrompts(query: String): Flow<PagingData<PromptDocument>> =
        Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            remoteMediator = PromptRemoteMediator(accountService, database, query),
            pagingSourceFactory = { promptPagingSource(query) }
        ).flow.catch { PromptErrorHandler().handle(this, it) }

    /**
     * A new paging source over the `prompt` table, filtered by [query] ("" for all), newest first
     * (the query of `ActionFunction` kind 16).
     */
    @Suppress("UNCHECKED_CAST")
    fun promptPagingSource(query: String): PagingSource<Int, PromptDocument> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM prompt WHERE (? = '' OR prompt LIKE '%' || ? || '%') ORDER BY timestamp DESC", 2)
        statement.bindString(1, query)
        statement.bindString(2, query)
        return ImageDocumentMapper(database.promptDao(), statement, database, arrayOf("prompt"), 1) as PagingSource<Int, PromptDocument>
    }
}
