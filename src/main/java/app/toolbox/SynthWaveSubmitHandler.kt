package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator
import utils.showToast

suspend fun SynthWaveSubmitHandler(generator: SynthWaveGenerator) {
    // isAllowed with 3 gates the whole flow. When it refuses, only the info dialog shows and no
    // input is checked.
    if (generator.imageGenerationViewModel.config.isAllowed(generator.userId, 3)) {
        var isValid: Boolean
        val prompt = generator.binding!!.promptInput.text
        if (!prompt.isNullOrBlank()) {
            isValid = true
        } else {
            generator.context?.showToast("Please enter a prompt")
            isValid = false
        }
        val promptText = generator.binding!!.promptInput.text
        // This runs even when the prompt is blank, so it can only clear isValid, never set it.
        if (promptText != null && generator.filter.isInappropriate(promptText.toString())) {
            generator.context?.showToast("Your prompt contains inappropriate content")
            isValid = false
        }
        var canSubmit = false
        val negativePrompt = generator.binding!!.negativePromptInput.text
        // Each failing check shows its own toast, so several can appear at once. Submission needs
        // all of them to pass.
        if (!negativePrompt.isNullOrBlank()) {
            canSubmit = isValid
        } else {
            generator.context?.showToast("Please enter a negative prompt")
        }
        // A checkedChipId of -1 means no chip in the aspect ratio group is checked.
        if (generator.binding!!.aspectRatioChipGroup.checkedChipId == -1) {
            generator.context?.showToast("Please select an aspect ratio")
        } else if (canSubmit) {
            generator.prompt = generator.binding!!.promptInput.text.toString()
            generator.negativePrompt = generator.binding!!.negativePromptInput.text.toString()
            generator.queryState.setUserId(generator.userId)
            generator.queryState.setPrompt(generator.prompt)
            generator.queryState.setNegativePrompt(generator.negativePrompt)
            generator.queryState.setGuidanceScale(generator.guidanceScale)
            // Strength is always 0.0 in this flow.
            generator.queryState.setStrength(0.0)
            generator.queryState.setSteps(generator.steps)
            SynthWaveLambda(generator)()
        }
    } else {
        generator.showInfoDialog()
    }
}
