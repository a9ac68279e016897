/*
 * Supplies the per-search body for a latest-value transform. Each new search text starts a new
 * paging flow from the repository and forwards all of its pages to the collector until the next
 * text replaces it.
 */
package flows

import androidx.paging.PagingData
import com.evmerix.app.model.PromptDocument
import com.evmerix.app.viewmodels.PromptViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * The latest-value block of PromptViewModel.uiState: for each search text, the prompt pages.
 */
class PromptSuspendBlock(
    completion: Continuation<*>?,
    private val viewModel: PromptViewModel
) : suspend (FlowCollector<PagingData<PromptDocument>>, String) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<PromptDocument>>, prompt: String) {
        collector.emitAll(viewModel.repository.getPrompts(prompt))
    }
}
