/*
 * Turns each restore state from the generation flow into changes on the result screen. emit drops
 * any value that is not a RestoreState and passes the rest to updateState, which branches on the
 * subtype. A success state shows the progress indicator with rotating loading text. An image state
 * records the result, runs the cost update and stores it once, then loads the image through Coil.
 * An error hides the result views and shows a toast. A moderation fallback shows a bundled
 * drawable. Every branch dereferences fragment.binding with !!, so the collector must only run
 * while the fragment's view exists.
 */
package app.ui.coroutines

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import app.state.RestoreError
import app.state.ModerationFailed as RestoreFallback
import app.state.RestoreIdle
import app.state.ImageRestored as RestoreImage
import app.state.RestoreState
import app.state.RestoreSuccess
import app.subscription.showToast
import app.subscription.startMessageRotation
import app.subscription.stopMessageRotation
import app.viewmodels.coroutines.UpdateImageCostCoroutine
import com.evmerix.app.ui.fragments.GenerationState
import app.subscription.LoadingMessages
import com.evmerix.app.ui.fragments.ResultFragment
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ResultStateCollector(private val fragment: ResultFragment) :
    FlowCollector<Any?> {

    /**
     * The flow is typed Any?, so non-RestoreState values are ignored here rather than rejected.
     */
    override suspend fun emit(value: Any?) {
        if (value is RestoreState) updateState(value)
    }

    suspend fun updateState(state: RestoreState?) {
        Timber.d("Received state: $state")
        when (state) {

            is RestoreSuccess -> {
                // In-progress layout: the result card and its actions stay hidden while the
                // progress indicator and loading text show.
                fragment.binding!!.resultCardView.isVisible = false
                fragment.binding!!.linearLayout3.isVisible = false
                fragment.binding!!.downloadButton.isVisible = false
                fragment.binding!!.reportButton.isVisible = false
                fragment.binding!!.progressIndicator.show()

                startMessageRotation(fragment.binding!!.generatingText, LoadingMessages.messages)
            }

            is RestoreImage -> {
                val costViewModel = fragment.costViewModel
                val navArgs = fragment.args
                val result = state.result
                // Identity (!==), not equality, decides newness: re-emitting the same instance
                // skips the cost update and storeImage, while an equal but distinct instance
                // counts as new.
                val isNewResult = fragment.storageViewModel.storedResult !== result
                // Stored before the side effects, so the next emission is compared against this
                // result.
                fragment.storageViewModel.storedResult = result

                if (isNewResult) UpdateImageCostCoroutine(costViewModel, navArgs.userId, result.cost).run()

                val prompt = when (val data = fragment.args.query) {
                    is BaseImageQuery.TextToImageQuery -> data.prompt
                    is BaseImageQuery.LegacyEssentialImageQuery -> data.prompt
                    is BaseImageQuery.EssentialImageQuery -> data.prompt
                    is BaseImageQuery.FluxQuery -> data.prompt
                    is BaseImageQuery.ImageToImageQuery -> data.prompt
                    is BaseImageQuery.ImageEnhancementQuery -> ""
                    is BaseImageQuery.ImageFaceFixQuery -> ""
                }


                // The prompt comes from the navigation query; enhancement and face-fix queries
                // carry none, so an empty string is stored for them.
                if (isNewResult) fragment.storageViewModel.storeImage(result.image, prompt)

                // Load the image from the result URL
                val imageView = fragment.binding!!.resultImage
                // A fresh ImageLoader with a 100 ms crossfade is built for each image state.
                val loader = ImageLoader.Builder(fragment.requireContext()).crossfade(100).build()
                val request = ImageRequest.Builder(fragment.requireContext()).apply {
                    data(result.image)
                    scale(Scale.FILL)
                    target(ResultImageLoadCallback(fragment, imageView, imageView))
                }.build()
                // The handle returned by enqueue is kept in pollingTask on the fragment.
                fragment.pollingTask = loader.enqueue(request)

                // The share listener is replaced on every image state, so it always holds the
                // latest image URL.
                fragment.binding!!.share.setOnClickListener(
                    ShareOrDeleteClickListener(
                        fragment,
                        fragment.binding!!.share,
                        result.image
                    )
                )
            }

            is RestoreError -> {
                // Hides the same four views as the success branch, but also hides the progress
                // indicator.
                fragment.binding!!.resultCardView.isVisible = false
                fragment.binding!!.linearLayout3.isVisible = false
                fragment.binding!!.downloadButton.isVisible = false
                fragment.binding!!.reportButton.isVisible = false
                fragment.binding!!.progressIndicator.hide()

                stopMessageRotation(fragment.binding!!.generatingText, "Error occurred")
                // context?. skips the toast when the fragment is no longer attached.
                fragment.context?.let { context -> context.showToast(state.message) }
            }

            is RestoreFallback -> {
                val message = state.message
                // Unlike the error branch, the result card stays visible, while share, skip and
                // the loading text are hidden.
                fragment.binding!!.downloadButton.isVisible = false
                fragment.binding!!.reportButton.isVisible = false
                fragment.binding!!.share.isVisible = false
                fragment.binding!!.skip.isVisible = false
                fragment.binding!!.progressIndicator.hide()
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
                fragment.context?.let { context -> context.showToast(message) }
            }

            is RestoreIdle -> {
                // Do nothing
            }
        }
    }

}
