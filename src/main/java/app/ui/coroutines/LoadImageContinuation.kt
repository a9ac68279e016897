package app.ui.coroutines

import android.view.View
import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment
import helpers.NavHelper
import app.subscription.ApiHelper
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadImageContinuation(fragment1: DetailedDiscoverImageFragment, imageId1: String) {
    try {
        with(fragment1) {
            // Show loading spinner
            binding.progress.visibility = View.VISIBLE

            // Hide the action views
            hideActionViews()

            Timber.d("Loading image with ID: $imageId1")

            // Get the image using the ViewModel
            val image = imageStorageViewModel.getImage(imageId1)
            if (image != null) {
                Timber.d("Image found: ${image.imageId}")
                // imageDocument is set before handleAuthState runs.
                imageDocument = image
                handleAuthState()
            } else {
                // Image not found
                context?.let { ApiHelper.showToast(it, "Image not found") }
                NavHelper.navController(this).o()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception from the lookup or handleAuthState ends with the same toast and o() call
        // as a missing image.
        fragment1.context?.let { ApiHelper.showToast(it, "Error loading image") }
        NavHelper.navController(fragment1).o()
    }
}
