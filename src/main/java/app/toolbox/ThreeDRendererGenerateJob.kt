/*
 * Gates 3D rendering on config.hasEnough, showing the info dialog and stopping when it fails. It
 * then validates prompt and negative prompt and stores them on the fragment and prompt view model
 * before ThreeDRendererQueryBuilder takes over.
 */
package app.toolbox

import app.subscription.showToast
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment

class ThreeDRendererGenerateJob(private val fragment: ThreeDRendererFragment) {
    suspend operator fun invoke() {
        val config = fragment.imageGenerationViewModel.config
        val hasAccess = config.hasEnough(fragment.userId, 3)
        if (!hasAccess) {
            fragment.showInfoDialog()
            return
        }
        // Each check runs regardless of earlier failures, so one tap can raise multiple toasts,
        // and any failure skips generation.
        var valid = true
        if ((fragment.binding!!.secondaryInput.text.isNullOrBlank())) {
            fragment.context?.let { it.showToast("Please enter a prompt") }
            valid = false
        }
        // Blank text that is still non-null is passed to the filter as well.
        if (fragment.binding!!.secondaryInput.text != null && fragment.filter.isInappropriate(fragment.binding!!.secondaryInput.text.toString())) {
            fragment.context?.let { it.showToast("Your prompt contains inappropriate content") }
            valid = false
        }
        if (fragment.binding!!.primaryInput.text.isNullOrBlank()) {
            fragment.context?.let { it.showToast("Please enter a negative prompt") }
            valid = false
        }
        if (valid) {
            // Written to the fragment first, since ThreeDRendererQueryBuilder takes prompt and
            // negativePrompt from there rather than from the input fields.
            fragment.prompt = fragment.binding!!.secondaryInput.text.toString()
            fragment.negativePrompt = fragment.binding!!.primaryInput.text.toString()
            fragment.promptViewModel.setUserId(fragment.userId)
            fragment.promptViewModel.setPrompt(fragment.prompt)
            fragment.promptViewModel.setTitle(fragment.negativePrompt)
            fragment.promptViewModel.setAmount(fragment.guidanceScale)
            fragment.promptViewModel.setRating(0.0)
            fragment.promptViewModel.setCount(fragment.steps)
            ThreeDRendererQueryBuilder(fragment).invoke()
        }
    }
}
