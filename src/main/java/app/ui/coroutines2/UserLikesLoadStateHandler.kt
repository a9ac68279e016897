/*
 * One collector serves two streams, chosen by mode at construction. In mode 0, each AuthSession
 * starts a view-scoped job that pages the user's liked images into the fragment's adapter. In any
 * other mode, each CombinedLoadStates sets the loading indicator, empty-state views and error
 * toasts. Because the mode-0 loader job is held per instance, the same instance must receive every
 * auth update for the cancel to take effect.
 */
package app.ui.coroutines2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.state.AuthSession
import app.viewmodels.coroutines.getLikedImages
import app.subscription.showToast

/**
 * Mode 0 handles auth state updates and starts loading the user's liked images;
 * any other mode handles the liked images adapter's load states.
 */
class UserLikesLoadStateHandler(
    val likesFragment: LikedImagesFragment,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Used only in mode 0; it holds the loader from the latest AuthSession so the next one can
     * cancel it.
     */
    private var loaderJob: Job? = null

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Any other value starts nothing and leaves the current loader running.
                if (value is AuthSession) {
                    val userId = value.session.userId
                    // Each AuthSession value replaces the previous loader with its own in the view
                    // scope, so emit returns without waiting for paging.
                    loaderJob?.cancel()
                    // The job lives in the view's lifecycleScope, so it ends when the view is
                    // destroyed.
                    loaderJob = likesFragment.viewLifecycleOwner.lifecycleScope.launch {
                        likesFragment.viewLifecycleOwner
                            .repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // collectLatest cancels a pending submitData when newer PagingData
                                // arrives.
                                likesFragment.likeViewModel.value.getLikedImages(userId)
                                    .collectLatest { pagingData ->
                                        likesFragment.userLikedImagesAdapter.submitData(pagingData)
                                    }
                            }
                    }
                }
            }
            else -> {
                // Other modes require CombinedLoadStates values, or this cast fails.
                val loadStates = value as CombinedLoadStates
                val loadState = loadStates.source
                val isLoading = loadState.refresh is LoadState.Loading
                // This is the combined append state, not a refresh state; its
                // endOfPaginationReached gates the empty view.
                val refreshState = loadStates.append
                // Throws if the fragment's binding is null when a load state arrives.
                val binding = likesFragment.binding!!

                // Loading is checked first, so a refresh in progress only shows the indicator.
                if (isLoading) {
                    binding.loadingIndicator.visibility = View.VISIBLE
                } else if (loadState.refresh is LoadState.Error) {
                    binding.loadingIndicator.visibility = View.GONE
                    val errorState = loadState.refresh as LoadState.Error
                    likesFragment.context?.showToast("An error occurred: ${errorState.error.message}")
                } else if (loadState.refresh is LoadState.NotLoading) {
                    binding.loadingIndicator.visibility = View.GONE
                    // Show the empty state only once the list has been fully loaded without items
                    if (
                        refreshState.endOfPaginationReached &&
                        likesFragment.userLikedImagesAdapter.itemCount == 0
                    ) {
                        // Example: source refresh NotLoading, combined append at end of
                        // pagination, itemCount 0, so the title and icon show and the list hides.
                        binding.titleText.visibility = View.VISIBLE
                        binding.iconImage.visibility = View.VISIBLE
                        binding.itemList.visibility = View.GONE
                    } else {
                        binding.titleText.visibility = View.GONE
                        binding.iconImage.visibility = View.GONE
                        binding.itemList.visibility = View.VISIBLE
                    }
                }

                // Takes the first error in this order: source append, source prepend, combined
                // append, combined prepend. A source refresh error can add a second toast above.
                val errorState =
                    loadState.append as? LoadState.Error
                        ?: loadState.prepend as? LoadState.Error
                        ?: refreshState as? LoadState.Error
                        ?: loadStates.prepend as? LoadState.Error
                errorState?.let {
                    val errorMessage = errorState.error.message
                    likesFragment.context?.showToast("An error occurred: $errorMessage")
                }
            }
        }
    }
}
