/*
 * Checks that the user has at least 3 credits and validates the ControlNet prompt fields, then
 * hands the fragment to ControlNetQueryBuilder. With too few credits it shows the fragment's info
 * dialog instead.
 */
package app.toolbox

import app.subscription.showToast
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment

suspend fun generateControlNet(fragment: ControlNetFragment) {
    val hasCredits = fragment.imageGenerationViewModel.config
        .hasEnough(
            userId = fragment.userId,
            amount = 3
        )
    // Comparing with true sends any other answer, including null, to the info dialog.
    if (hasCredits == true) {
        var isValid = true
        // Every check runs rather than stopping at the first failure, so one tap can raise several
        // toasts.
        if (fragment.binding.promptInput.text.isNullOrBlank()) {
            fragment.context?.showToast("Please enter a prompt")
            isValid = false
        }
        if (fragment.binding.promptInput.text?.toString()?.let {
                fragment.filter.isInappropriate(it)
            } == true) {
            fragment.context?.showToast("Your prompt contains inappropriate content")
            isValid = false
        }
        if (fragment.binding.negativePromptInput.text.isNullOrBlank()) {
            fragment.context?.showToast("Please enter a negative prompt")
            isValid = false
        }

        if (isValid) {
            fragment.prompt = fragment.binding.promptInput.text.toString()
            fragment.negativePrompt = fragment.binding.negativePromptInput.text.toString()
            fragment.promptViewModel.setUserId(fragment.userId)

            // Reached only once the prompt and negative prompt are stored on the fragment and the
            // user id is set on the prompt view model.
            ControlNetQueryBuilder(fragment).invoke()
        }
    } else {
        fragment.showInfoDialog()
    }
}
