/*
 * Starts an image request from the concept art screen. It asks the credit config whether the user
 * has enough for a cost of 3, then validates the prompt and negative prompt fields. If they pass,
 * it copies the input into promptViewModel and navigates to the result screen with a text-to-image
 * query. Short credits show an info dialog instead.
 */
package app.toolbox

import androidx.navigation.fragment.findNavController
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment
import app.subscription.showToast

suspend fun ConceptArtFragment.ConceptArtGenerateCoroutine() {

    // Check remaining credits before proceeding
    val hasRequiredCredits = imageGenerationViewModel.config.hasEnough(userId, 3)

    if (hasRequiredCredits) {
        // Each check only clears this flag instead of returning, so every failing field shows its
        // own toast in one tap.
        var isValid = true

        // Validate prompt input
        if (binding.textInput2.text.isNullOrBlank()) {
            context?.showToast("Please enter a prompt")
            isValid = false
        }
        val promptText = binding.textInput2.text
        // Whitespace-only text passes this null check, so a blank prompt reaches the filter as
        // well as raising the toast above.
        if (promptText != null && filter.isInappropriate(promptText.toString())) {
            context?.showToast("Your prompt contains inappropriate content")
            isValid = false
        }

        // Validate negative prompt input
        if (binding.textInput.text.isNullOrBlank()) {
            context?.showToast("Please enter a negative prompt")
            isValid = false
        }

        // Nothing is stored or navigated unless all three checks passed.
        if (isValid) {
            // Update ViewModel state
            prompt = binding.textInput2.text.toString()
            negativePrompt = binding.textInput.text.toString()
            promptViewModel.setUserId(userId)
            promptViewModel.setPrompt(prompt)
            promptViewModel.setTitle(negativePrompt)
            promptViewModel.setAmount(guidanceScale)
            promptViewModel.setRating(0.0)
            promptViewModel.setCount(width)

            // Create image query
            val baseImageQuery = BaseImageQuery.TextToImageQuery(
                model = "juggernaut-xl-v10",
                prompt = prompt,
                negativePrompt = negativePrompt,
                imageHeight = height,
                steps = steps,
                imageWidth = width,
                guidance = guidanceScale,
                outputFormat = outputFormat
            )

            // Navigate to results
            findNavController().navigate(
                ActionConceptArtFragmentToResultFragment(
                    baseImageQuery, userId
                )
            )
        }
    } else {
        showInfoDialog()
    }
}
