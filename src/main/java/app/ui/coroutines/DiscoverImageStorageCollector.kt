/*
 * Collects the storage view model's operation status and runs the matching UI action on the main
 * thread. A deletion runs imageDeletedFromStorageUIAction, a failed deletion passes its image URL
 * to the failure action, and any other status is only logged.
 */
package app.ui.coroutines

import android.util.Log
import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

suspend fun DetailedDiscoverImageFragment.discoverImageStorageCollector() {
    imageStorageViewModel.operationStatus.collectLatest { imageOperationStatus ->
        when (imageOperationStatus) {
            is ImageOperationStatus.ImageDeletedFromStorage -> {
                // Main.immediate runs inline when already on the main thread; collectLatest may
                // cancel this action if a newer status arrives first.
                withContext(Dispatchers.Main.immediate) {
                    imageDeletedFromStorageUIAction()
                }
                return@collectLatest
            }
            is ImageOperationStatus.ImageDeletionFromStorageFailed -> {
                withContext(Dispatchers.Main.immediate) {
                    imageDeletionFromStorageFailedUIAction(imageOperationStatus.imageUrl)
                }
                return@collectLatest
            }
            else -> Log.d(
                DetailedDiscoverImageFragment.TAG,
                "Operation not handled : $imageOperationStatus"
            )
        }
    }
}
