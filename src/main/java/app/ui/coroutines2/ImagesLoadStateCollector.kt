/*
 * Turns the images adapter's paging load states into UI changes: the loading indicator, the empty
 * text and error reports through ImagesFragment.showError. Each emission is judged first by its
 * source refresh state and then checked for append or prepend errors.
 */
package app.ui.coroutines2

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.coroutines2.ImagesFragment
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ImagesLoadStateCollector(val fragment: ImagesFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        Timber.d("Adapter item count: ${fragment.createdImagesAdapter.itemCount}")
        // Only the PagingSource refresh drives the indicator; mediator states are not consulted
        // here.
        when (value.source.refresh) {
            is LoadState.Loading -> fragment.binding.loadingIndicator.visibility = View.VISIBLE
            is LoadState.Error -> {
                fragment.binding.loadingIndicator.visibility = View.GONE
                ImagesFragment.showError(fragment, (value.source.refresh as LoadState.Error).error)
            }
            is LoadState.NotLoading -> {
                fragment.binding.loadingIndicator.visibility = View.GONE
                // Example: a user with no images reaches append.endOfPaginationReached with an
                // item count of 0, so the empty text shows.
                if (value.append.endOfPaginationReached && fragment.createdImagesAdapter.itemCount==0) {
                    fragment.binding.emptyText.visibility = View.VISIBLE
                } else {
                    fragment.binding.emptyText.visibility = View.GONE
                }
            }
        }
        // Show append/prepend errors as well
        val delta = value.source.append as? LoadState.Error
            ?: value.source.prepend as? LoadState.Error
                ?: value.append    as? LoadState.Error
                            ?: value.prepend    as? LoadState.Error
        // At most one of the four append or prepend errors is reported per emission, in addition
        // to any refresh error above.
        delta?.let {
            ImagesFragment.showError(fragment, it.error)
        }
    }
}
