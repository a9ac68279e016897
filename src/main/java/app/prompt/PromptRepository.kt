package app.prompt

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.backend.AppwriteRepository
import app.data.remote.PromptRemoteMediator
import app.ops.ActionFunction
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
            pagingSourceFactory = { ActionFunction(this, 16, query).invoke() as PagingSource<Int, PromptDocument> }
        ).flow.catch { PromptErrorHandler().handle(this, it) }
}
