/*
 * Checks access through the generation config, then validates both text inputs. It copies the form
 * values into the fragment and its prompt view model before OilPaintingQueryBuilder builds the
 * query and navigates.
 */
package app.toolbox

import app.subscription.showToast
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment

class OilPaintingGenerateJob(private val fragment: OilPaintingFragment) {
    suspend operator fun invoke() {
        val config = fragment.imageGenerationViewModel.config
        val hasAccess = config.hasEnough(fragment.userId, 3)
        if (!hasAccess) {
            fragment.showInfoDialog()
            return
        }
        // All three checks run even after one fails, so several toasts can appear together, and
        // any single failure blocks generation.
        var valid = true
        if ((fragment.binding!!.secondaryInput.text.isNullOrBlank())) {
            fragment.context?.let { it.showToast("Please enter a prompt") }
            valid = false
        }
        // A prompt that is non-null but blank still reaches the content filter here.
        if (fragment.binding!!.secondaryInput.text != null && fragment.filter.isInappropriate(fragment.binding!!.secondaryInput.text.toString())) {
            fragment.context?.let { it.showToast("Your prompt contains inappropriate content") }
            valid = false
        }
        if (fragment.binding!!.primaryInput.text.isNullOrBlank()) {
            fragment.context?.let { it.showToast("Please enter a negative prompt") }
            valid = false
        }
        if (valid) {
            // The fragment fields must be set before building, because OilPaintingQueryBuilder
            // reads prompt and negativePrompt from the fragment, not from the inputs.
            fragment.prompt = fragment.binding!!.secondaryInput.text.toString()
            fragment.negativePrompt = fragment.binding!!.primaryInput.text.toString()
            fragment.promptViewModel.setUserId(fragment.userId)
            fragment.promptViewModel.setPrompt(fragment.prompt)
            fragment.promptViewModel.setTitle(fragment.negativePrompt)
            fragment.promptViewModel.setAmount(fragment.guidanceScale)
            fragment.promptViewModel.setRating(0.0)
            fragment.promptViewModel.setCount(fragment.steps)
            OilPaintingQueryBuilder(fragment).invoke()
        }
    }
}
