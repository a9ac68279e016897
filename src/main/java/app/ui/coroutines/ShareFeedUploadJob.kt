/*
 * Uploads the current result image, together with the generation settings held in the shared view
 * model. The share and skip buttons are disabled while the upload runs. If the upload completes, a
 * new generation starts and the shared state is reset. An error hides the progress indicator and
 * shows a toast; other results do nothing. Cancellation is rethrown so the coroutine stops, while
 * any other exception is logged and shown as a toast.
 */
package app.ui.coroutines

import android.widget.Button
import androidx.core.view.isVisible
import app.state.PurchaseError as ShareFailure
import app.state.PurchaseInProgress as ShareLoading
import app.state.PurchaseCompleted as ShareSuccess
import app.subscription.showToast
import com.evmerix.app.ui.fragments.ResultFragment
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class ShareFeedUploadJob(
    private val fragment: ResultFragment,
    private val button: Button,
    private val imageUrl: String
) {

    suspend fun upload() {
        // With no view, there are no buttons to toggle, so nothing happens.
        fragment.binding ?: return
        val viewModel = fragment.sharedViewModel
        try {
            button.isEnabled = false
            fragment.binding!!.skip.isEnabled = false

            // userId, prompt and inputText must be non-null Strings; otherwise the throw lands in
            // the catch below as an "Upload failed" toast.
            val userId = viewModel.userId.value!! as String
            val prompt = viewModel.prompt.value!! as String
            val model = viewModel.inputText.value!! as String
            // A null title becomes an empty negative_prompt; amount, rating and count pass through
            // as guidance, strength and steps and may be null.
            val title = viewModel.title.value as String?
            val width = viewModel.amount.value as Double?
            val height = viewModel.rating.value as Double?
            val variants = viewModel.count.value as Int?

            val result = fragment.storageViewModel.uploadImage(
                imageUrl = imageUrl,
                id = userId,
                prompt = prompt,
                style = model,
                negative_prompt = title ?: "",
                guidance = width,
                strength = height,
                steps = variants
            )

            when (result) {
                is ShareSuccess -> ResultFragment.startGeneration(fragment).also { viewModel.resetState() }
                is ShareFailure -> {
                    fragment.binding!!.progressIndicator.isVisible = false
                    fragment.context?.let { context -> context.showToast("Upload failed: ${result.message}") }
                }
                is ShareLoading -> {}
                else -> {}
            }

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e, "Share feed failed")
            fragment.context?.let { context -> context.showToast("Upload failed: ${e.message}") }
        } finally {
            // Buttons are re-enabled only if the view still exists after the upload.
            fragment.binding?.let { button.isEnabled = true }
            fragment.binding?.let { fragment.binding!!.skip.isEnabled = true }
        }
    }
}
