/*
 * Checks the SynthWave form on submit. If all checks pass, it pushes the form values into the
 * prompt view model and starts navigation through SynthWaveLambda. It needs
 * config.hasEnough(userId, 3), a non-blank prompt that the filter accepts, a non-blank negative
 * prompt and a checked aspect-ratio chip. Each failure shows its own toast, so one tap can raise
 * several.
 */
package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator
import app.subscription.showToast

suspend fun SynthWaveSubmitHandler(generator: SynthWaveGenerator) {
    if (generator.imageGenerationViewModel.config.hasEnough(generator.userId, 3)) {
        var isValid: Boolean
        val prompt = generator.binding!!.maxInput.text
        if (!prompt.isNullOrBlank()) {
            isValid = true
        } else {
            generator.context?.showToast("Please enter a prompt")
            isValid = false
        }
        val promptText = generator.binding!!.maxInput.text
        if (promptText != null && generator.filter.isInappropriate(promptText.toString())) {
            generator.context?.showToast("Your prompt contains inappropriate content")
            isValid = false
        }
        var canSubmit = false
        val negativePrompt = generator.binding!!.minInput.text
        if (!negativePrompt.isNullOrBlank()) {
            canSubmit = isValid
        } else {
            generator.context?.showToast("Please enter a negative prompt")
        }
        // -1 means no chip in the group is checked; this toast appears even when earlier checks
        // have already failed.
        if (generator.binding!!.chipGroup.checkedChipId == -1) {
            generator.context?.showToast("Please select an aspect ratio")
        } else if (canSubmit) {
            generator.prompt = generator.binding!!.maxInput.text.toString()
            generator.negativePrompt = generator.binding!!.minInput.text.toString()
            generator.promptViewModel.setUserId(generator.userId)
            generator.promptViewModel.setPrompt(generator.prompt)
            // The negative prompt is stored as the title, the guidance scale as the amount and the
            // steps as the count, and the rating is reset to 0.0.
            generator.promptViewModel.setTitle(generator.negativePrompt)
            generator.promptViewModel.setAmount(generator.guidanceScale)
            generator.promptViewModel.setRating(0.0)
            generator.promptViewModel.setCount(generator.steps)
            SynthWaveLambda(generator)()
        }
    } else {
        generator.showInfoDialog()
    }
}
