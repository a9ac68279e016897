/*
 * Logs, then hands one PagingData to the fragment's images adapter; a null adapter throws
 * UninitializedPropertyAccessException instead.
 */
package app.ui.coroutines2

import androidx.paging.PagingData
import timber.log.Timber

suspend fun collectPagingData(fragment: ImagesFragment, pagingData: PagingData<Any>) {
    Timber.d("Collecting new paging data")
    fragment.createdImagesAdapter
        ?.submitData(pagingData)
        ?: throw UninitializedPropertyAccessException("createdImagesAdapter")
}
