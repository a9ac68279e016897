/*
 * Checks that the user has at least 3 credits, then validates the pixel-art prompt in maxInput and
 * the negative prompt in minInput. It copies the settings into the fragment and the prompt view
 * model and navigates to the result screen. With too few credits it opens the info dialog.
 */
package app.toolbox

import app.subscription.showToast
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment

suspend fun generatePixelArt(fragment: PixelArtFragment) {
    val hasCredits = fragment.imageGenerationViewModel.config
        .hasEnough(
            userId = fragment.userId,
            amount = 3
        )
    // A null or false answer both count as too few credits.
    if (hasCredits == true) {
        var isValid = true
        // The checks do not stop at the first failure, so a blank prompt and a blank negative
        // prompt each show a toast.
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
            // The title holds the negative prompt, the amount holds the guidance scale and the
            // count holds selectedIndex, and the rating starts at 0.0.
            fragment.promptViewModel.setTitle(fragment.negativePrompt)
            fragment.promptViewModel.setAmount(fragment.guidanceScale)
            fragment.promptViewModel.setRating(0.0)
            fragment.promptViewModel.setCount(fragment.selectedIndex)
            NavigateToPixelArtResult(fragment).invoke()
        }
    } else {
        fragment.showInfoDialog()
    }
}
