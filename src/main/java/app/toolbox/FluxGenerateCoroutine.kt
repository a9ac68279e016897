/*
 * Starts a Flux image request. After a credit check with a cost of 3, it validates the single
 * prompt field and stores it in promptViewModel. It then logs the chosen size and navigates to the
 * result screen with a FluxQuery. Short credits show an info dialog instead.
 */
package app.toolbox

import androidx.navigation.fragment.findNavController
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment
import timber.log.Timber
import app.subscription.showToast

suspend fun FluxFragment.FluxGenerateCoroutine() {

    // Check remaining credits before proceeding
    val hasRequiredCredits = imageGenerationViewModel.config.hasEnough(userId, 3)

    if (hasRequiredCredits) {
        var isValid = true

        // Validate prompt input
        if (binding.input.text.isNullOrBlank()) {
            context?.showToast("Please enter a prompt")
            isValid = false
        }
        val promptText = binding.input.text
        // Unlike the blank check, inappropriate content returns at once, skipping the isValid path
        // entirely.
        if (promptText != null && filter.isInappropriate(promptText.toString())) {
            context?.showToast("Your prompt contains inappropriate content")
            return
        }

        if (isValid) {
            // Update ViewModel with user input
            prompt = binding.input.text.toString()
            // Only the user id and prompt are set here; this screen collects no negative prompt.
            promptViewModel.setUserId(userId)
            promptViewModel.setPrompt(prompt)

            // Create image query
            val baseImageQuery = BaseImageQuery.FluxQuery(
                prompt = prompt,
                style = style,
                imageWidth = width,
                imageHeight = height,
                steps = batchCount,
                outputFormat = outputFormat
            )

            val widthHeightLog = "selected width: $width, selected height: $height"
            Timber.d(widthHeightLog)

            // Navigate to results
            findNavController().navigate(
                ActionFluxFragmentToResultFragment(
                    baseImageQuery, userId
                )
            )
        }
    } else {
        showInfoDialog()
    }
}
