package app.ui.coroutines

import androidx.paging.PagingData
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.ui.fragments.ExplorePromptFragment

// Submits new paging data to the prompt adapter
class PromptAdapterCollector(private val fragment: ExplorePromptFragment) {
    suspend operator fun invoke(it: PagingData<ImageDocument>) {

        // submitData suspends while this paging generation is active, until replaced or cancelled.
        fragment.promptAdapter.submitData(it)
    }
}
