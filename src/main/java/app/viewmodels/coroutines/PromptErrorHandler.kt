package app.viewmodels.coroutines

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PromptErrorHandler {
    // Logs the failure and falls back to an empty page
    suspend fun <T : Any> handle(collector: FlowCollector<PagingData<T>>, e: Throwable) {
        Timber.e(e, "Error fetching prompts")
        // The error is not rethrown; the collector receives an empty page instead.
        collector.emit(PagingData.empty())
    }
}
