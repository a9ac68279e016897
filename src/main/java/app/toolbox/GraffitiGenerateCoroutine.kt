/*
 * Checks that the user has at least 3 credits, then validates the graffiti prompt in maxInput and
 * the negative prompt in minInput. It copies the settings into the fragment and the prompt view
 * model and navigates to the result screen. With too few credits it opens the info dialog.
 */
package app.toolbox

import app.subscription.showToast
import com.evmerix.app.ui.fragments.toolboxui.GraffitiFragment

suspend fun generateGraffiti(fragment: GraffitiFragment) {
    val hasCredits = fragment.imageGenerationViewModel.config
        .hasEnough(
            userId = fragment.userId,
            amount = 3
        )
    // Anything but true, null included, counts as too few credits.
    if (hasCredits == true) {
        var isValid = true
        // Every check runs, so a blank prompt and a blank negative prompt each show their own
        // toast.
        if (fragment.binding.maxInput.text.isNullOrBlank()) {
            fragment.context?.showToast("Please enter a prompt")
            isValid = false
        }
        if (fragment.binding.maxInput.text?.toString()?.let {
                fragment.filter.isInappropriate(it)
            } == true) {
            fragment.context?.showToast("Your prompt contains inappropriate content")
            isValid = false
        }
        if (fragment.binding.minInput.text.isNullOrBlank()) {
            fragment.context?.showToast("Please enter a negative prompt")
            isValid = false
        }
        if (isValid) {
            fragment.prompt = fragment.binding.maxInput.text.toString()
            fragment.negativePrompt = fragment.binding.minInput.text.toString()
            fragment.promptViewModel.setUserId(fragment.userId)
            fragment.promptViewModel.setPrompt(fragment.prompt)
            // The negative prompt is stored as the title, the guidance scale as the amount and
            // selectedIndex as the count, and the rating is reset to 0.0.
            fragment.promptViewModel.setTitle(fragment.negativePrompt)
            fragment.promptViewModel.setAmount(fragment.guidanceScale)
            fragment.promptViewModel.setRating(0.0)
            fragment.promptViewModel.setCount(fragment.selectedIndex)
            NavigateToGraffitiResult(fragment).invoke()
        }
    } else {
        fragment.showInfoDialog()
    }
}
