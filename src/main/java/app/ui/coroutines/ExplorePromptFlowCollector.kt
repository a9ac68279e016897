/*
 * Collects the prompt view model's UI state, casts each emission to paging data of image documents
 * and passes it to a PromptAdapterCollector for the fragment; collectLatest cancels the previous
 * handler when a newer value arrives.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.ExplorePromptFragment
import androidx.paging.PagingData
import com.evmerix.app.model.ImageDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal suspend fun explorePromptFlowCollector(fragment: ExplorePromptFragment) {
    try {
        var state = fragment.promptViewModel.uiState as Flow<Any?>
        // Exceptions thrown upstream by uiState go to ExplorePromptErrorHandler instead of
        // reaching the outer try.
        var errorFlow = state.catch(ExplorePromptErrorHandler(fragment, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        errorFlow.collectLatest { PromptAdapterCollector(fragment)(it as PagingData<ImageDocument>) }
    } catch (tr: Exception) {
        val throwable = tr
        // Cancellation ends collection without logging; any other exception is logged and shown
        // only while the view still exists.
        if (throwable is CancellationException) {

        } else {
            Timber.e(throwable, "Error collecting prompt explore flow")
            if (!fragment.isViewDestroyed) {
                fragment.showLoadError(throwable)
            }
        }
    }
}
