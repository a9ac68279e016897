package app.toolbox

import androidx.navigation.fragment.findNavController
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment
import timber.log.Timber

/**
 * Requires 3 credits and a non-blank, acceptable prompt before navigating to the result screen.
 */
suspend fun FluxFragment.FluxGenerateCoroutine() {

    // Check remaining credits before proceeding
    val hasRequiredCredits = imageGenerationViewModel.config.hasCredits(userId, 3)

    if (hasRequiredCredits) {
        var isValid = true

        // Validate prompt input
        if (binding.input.text.isNullOrBlank()) {
            context?.let { showToast(it, "Please enter a prompt") }
            isValid = false
        }
        val promptText = binding.input.text
        if (promptText != null && filter.isInappropriate(promptText.toString())) {
            context?.let { showToast(it, "Your prompt contains inappropriate content") }
            // Unlike the blank check, this returns at once instead of clearing isValid.
            return
        }

        if (isValid) {
            // Update ViewModel with user input
            style = binding.input.text.toString()
            promptViewModel.setUserId(userId)
            // The typed text is sent as style; the query's model field takes the fragment's prompt
            // property.
            promptViewModel.setPrompt(style)

            // Create image query
            val baseImageQuery = BaseImageQuery.FluxQuery(
                model = prompt,
                style = style,
                width = width,
                height = height,
                batchCount = batchCount,
                outputFormat = outputFormat
            )

            val widthHeightLog = "selected width: $width, selected height: $height"
            Timber.d(widthHeightLog)

            // Navigate to results
            findNavController().navigate(
                FluxFragmentDirections.actionFluxFragmentToResultFragment(
                    baseImageQuery, userId
                )
            )
        }
    } else {
        showInfoDialog()
    }
}
