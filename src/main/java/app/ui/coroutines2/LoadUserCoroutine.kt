/*
 * Builds a pager for one user's created images, with pages of 12 and no placeholders. It is backed
 * by a remote mediator for that user and the repository's paging source, and it feeds each page to
 * the fragment's adapter.
 */
package app.ui.coroutines2

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.data.remote.ImageFetchRemoteMediator
import app.viewmodels.coroutines.pagingSource
import app.ui.coroutines2.ImagesFragment
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalPagingApi::class)
internal suspend fun ImagesFragment.loadUserCoroutine(userId: String) {
    val viewModel = userViewModel
    val repository = viewModel.creditRepository
    val pager = Pager(
        config = PagingConfig(pageSize = 12, enablePlaceholders = false),
        remoteMediator = ImageFetchRemoteMediator(repository.accountService, repository.database, userId),
        pagingSourceFactory = { repository.pagingSource() }
    )
    // collectLatest cancels a pending submitData as soon as newer paging data arrives.
    pager.flow.cachedIn(viewModel.viewModelScope).collectLatest { pagingData ->
        createdImagesAdapter.submitData(pagingData)
    }
}
