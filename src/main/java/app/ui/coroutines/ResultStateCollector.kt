package app.ui.coroutines

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import app.state.RestoreError
import com.evmerix.app.state.RestoreFallback
import app.state.RestoreIdle
import com.evmerix.app.state.RestoreImage
import app.state.RestoreState
import app.state.RestoreSuccess
import app.subscription.ApiHelper
import app.subscription.LoadingMessages
import com.evmerix.app.ui.fragments.ResultFragment
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collects generation states and rewrites the ResultFragment views for each one. Every branch
 * dereferences binding with !!, so states must only arrive while the fragment's view exists.
 */
class ResultStateCollector(private val fragment: ResultFragment) :
    FlowCollector<RestoreState> {

    override suspend fun emit(value: RestoreState) {
        updateState(value)
    }

    private suspend fun updateState(state: RestoreState) {
        Timber.d("Received state: $state")
        when (state) {

            is RestoreSuccess -> {
                // While generation runs, the result card, action row, download and report controls
                // stay hidden.
                fragment.binding!!.resultCardView.isVisible = false
                fragment.binding!!.linearLayout3.isVisible = false
                fragment.binding!!.downloadButton.isVisible = false
                fragment.binding!!.reportButton.isVisible = false
                fragment.binding!!.progressIndicator.show()

                // Loading messages keep rotating on generatingText. Only the error branch stops
                // them.
                ApiHelper.startMessageRotation(fragment.binding!!.generatingText, LoadingMessages.process01)
            }

            is RestoreImage -> {
                val costViewModel = fragment.costViewModel
                val navArgs = fragment.navArgs
                val result = state.result

                // The cost is charged to the user from the nav args, using the cost reported with
                // this result.
                costViewModel.value!!.updateCost(navArgs.userId, result.cost)

                // This when is exhaustive over the query types. Enhancement and face-fix queries
                // carry no prompt, so their images are saved without one.
                val prompt = when (val data = fragment.navArgs.query) {
                    is BaseImageQuery.TextToImageQuery -> data.prompt
                    is BaseImageQuery.LegacyEssentialImageQuery -> data.prompt
                    is BaseImageQuery.EssentialImageQuery -> data.prompt
                    is BaseImageQuery.FluxQuery -> data.prompt
                    is BaseImageQuery.ImageToImageQuery -> data.prompt
                    is BaseImageQuery.ImageEnhancementQuery -> ""
                    is BaseImageQuery.ImageFaceFixQuery -> ""
                }


                fragment.storageViewModel.value!!.saveImage(result.image, prompt)

                // Load the image from the result URL
                val imageView = fragment.binding!!.resultImage
                // A new loader with a 100 ms crossfade is built for each result image.
                val loader = ImageLoader.Builder(fragment.requireContext()).crossfade(100).build()
                val request = ImageRequest.Builder(fragment.requireContext()).apply {
                    data(result.image)
                    scale(Scale.FILL)
                    target(ResultImageLoadCallback(fragment, imageView, imageView))
                }.build()
                // The Disposable for the load is kept on the fragment instead of being dropped.
                fragment.pollingTask = loader.enqueue(request)

                // The share listener is bound to this result's URL and replaces any listener set
                // before it.
                fragment.binding!!.share.setOnClickListener(
                    ShareOrDeleteClickListener(
                        fragment,
                        fragment.binding!!.share,
                        result.image
                    )
                )
            }

            is RestoreError -> {
                fragment.binding!!.resultCardView.isVisible = false
                fragment.binding!!.linearLayout3.isVisible = false
                fragment.binding!!.downloadButton.isVisible = false
                fragment.binding!!.reportButton.isVisible = false
                fragment.binding!!.progressIndicator.a()

                // Rotation ends on fixed error text. The toast appears only while the fragment
                // still has a context.
                ApiHelper.stopMessageRotation(fragment.binding!!.generatingText, "Error occurred")
                fragment.context?.let { context -> ApiHelper.showToast(context, state.message) }
            }

            is RestoreFallback -> {
                // Unlike the error branch, this one shows the result card with the bundled
                // fallback drawable and hides every action.
                val message = state.message
                fragment.binding!!.downloadButton.isVisible = false
                fragment.binding!!.reportButton.isVisible = false
                fragment.binding!!.share.isVisible = false
                fragment.binding!!.skip.isVisible = false
                fragment.binding!!.progressIndicator.a()
                fragment.binding!!.generatingText.isVisible = false
                fragment.binding!!.resultCardView.isVisible = true

                // Load fallback image
                val fallbackDrawable = ResourcesCompat.getDrawable(
                    fragment.resources,
                    R.drawable.fallback,
                    fragment.requireContext().theme
                )
                fragment.binding!!.resultImage.setImageDrawable(fallbackDrawable)

                // Show message
                fragment.context?.let { context -> ApiHelper.showToast(context, message) }
            }

            is RestoreIdle -> {
                // Do nothing
            }
        }
    }

}
