package app.ui.coroutines

import com.evmerix.app.ui.fragments.ExplorePromptFragment
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal suspend fun explorePromptFlowCollector(fragment: ExplorePromptFragment) {
    try {
        var state = fragment.promptViewModel.value.uiState
        var errorFlow = K6.B_2(state, ExplorePromptErrorHandler(fragment))
        FlowCollectHelper.collectFlowUntilStopped(errorFlow, PromptAdapterCollector(fragment))
    } catch (tr: Exception) {
        val throwable = tr
        // Cancellation is neither logged nor shown; only other failures reach Timber and the error
        // UI.
        if (throwable is CancellationException) {

        } else {
            Timber.e(throwable, "Error collecting prompt explore flow")
            // The load error is shown only while isViewDestroyed is false.
            if (!fragment.isViewDestroyed) {
                ExplorePromptFragment.showLoadError(fragment, throwable)
            }
        }
    }
}
