package app.ui.coroutines

import android.widget.Button
import androidx.core.view.isVisible
import com.evmerix.app.state.ShareFailure
import com.evmerix.app.state.ShareLoading
import com.evmerix.app.state.ShareSuccess
import app.subscription.ApiHelper
import com.evmerix.app.ui.fragments.ResultFragment
import timber.log.Timber

class ShareFeedUploadJob(
    private val fragment: ResultFragment,
    private val button: Button,
    private val imageUrl: String
) {

    suspend fun upload() {
        // Returns early if the view is already gone. The finally block checks binding again,
        // because the view can be destroyed during the suspended share call.
        fragment.binding ?: return
        val viewModel = fragment.sharedViewModel
        try {
            // Share and skip stay disabled while the upload runs, so no second upload starts
            // meanwhile.
            button.isEnabled = false
            fragment.binding!!.skip.isEnabled = false

            // A null userId, prompt or inputText throws here and ends in the catch block with a
            // toast. title, amount, rating and count may be null.
            val userId = viewModel.value!!.userId.value!!
            val prompt = viewModel.value!!.prompt.value!!
            val model = viewModel.value!!.inputText.value!!
            val title = viewModel.value!!.title.value
            val width = viewModel.value!!.amount.value
            val height = viewModel.value!!.rating.value
            val variants = viewModel.value!!.count.value

            val result = fragment.storageViewModel.value!!.shareFeed(
                filePath = imageUrl,
                userId = userId,
                prompt = prompt,
                model = model,
                title = title,
                width = width,
                height = height,
                variants = variants
            )

            when (result) {
                is ShareSuccess -> fragment.startGeneration().also { viewModel.value!!.resetState() }
                is ShareFailure -> {
                    fragment.binding!!.progressbar.isVisible = false
                    fragment.context?.let { context -> ApiHelper.showToast(context, "Upload failed: ${result.message}") }
                }
                // ShareLoading needs no action here.
                ShareLoading -> {}
            }

        } catch (e: Exception) {
            Timber.e(e, "Share feed failed")
            fragment.context?.let { context -> ApiHelper.showToast(context, "Upload failed: ${e.message}") }
        } finally {
            fragment.binding?.let { button.isEnabled = true }
            fragment.binding?.let { fragment.binding!!.skip.isEnabled = true }
        }
    }
}
