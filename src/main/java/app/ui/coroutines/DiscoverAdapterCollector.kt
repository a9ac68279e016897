package app.ui.coroutines

import androidx.paging.PagingData
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.ui.fragments.DiscoverFragment

// Submits new paging data to the Discover adapter
class DiscoverAdapterCollector(private val fragment: DiscoverFragment) {
    suspend operator fun invoke(it: PagingData<ImageDocument>) {
        // submitData suspends while this paging generation is active, until replaced or cancelled.
        fragment.discoverAdapter.submitData(it)
    }
}
