package app.ui.coroutines

import com.evmerix.app.ui.fragments.DiscoverFragment
import kotlinx.coroutines.flow.collectLatest

// Submits the latest paged images to the Discover adapter
class ImageStorageCollector(private val fragment: DiscoverFragment) {
    suspend operator fun invoke() {
        // collectLatest cancels the still-suspended submitData when newer paging data arrives.
        fragment.imageStorageViewModel.images.collectLatest(
            DiscoverAdapterCollector(fragment)::invoke
        )
    }
}
