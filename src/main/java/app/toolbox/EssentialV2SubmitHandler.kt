/*
 * Checks the EssentialV2 form on submit. If every check passes, it stores the prompt and user id
 * in the prompt view model and opens the result screen through EssentialV2Lambda. Each failed
 * check shows its own toast, so one tap can raise several. When config.hasEnough(userId, 4) is
 * false, only the info dialog is shown.
 */
package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment
import app.subscription.showToast

suspend fun EssentialV2SubmitHandler(fragment: EssentialV2Fragment) {
    if (fragment.imageGenerationViewModel.config.hasEnough(fragment.userId, 4)) {
        var isValid: Boolean
        val prompt = fragment.binding!!.textInput.text
        if (!prompt.isNullOrBlank()) {
            isValid = true
        } else {
            fragment.context?.showToast("Please enter a prompt")
            isValid = false
        }
        val promptText = fragment.binding!!.textInput.text
        if (promptText != null && fragment.filter.isInappropriate(promptText.toString())) {
            fragment.context?.showToast("Your prompt contains inappropriate content")
            isValid = false
        }
        var canSubmit = false
        // -1 is ChipGroup's value for no checked chip; canSubmit takes isValid only once an aspect
        // ratio is chosen.
        if (fragment.binding!!.chipGroup.checkedChipId == -1) {
            fragment.context?.showToast("Please select an aspect ratio")
        } else {
            canSubmit = isValid
        }
        // A style of 0 blocks submission, and this check comes last.
        if (fragment.selectedStyle == 0) {
            fragment.context?.showToast("Please select a style")
        } else if (canSubmit) {
            fragment.prompt = fragment.binding!!.textInput.text.toString()
            fragment.promptViewModel.setUserId(fragment.userId)
            fragment.promptViewModel.setPrompt(fragment.prompt)
            EssentialV2Lambda(fragment)()
        }
    } else {
        fragment.showInfoDialog()
    }
}
