/*
 * Checks the Instruct form on submit. It needs config.hasEnough(userId, 3), a non-blank prompt
 * that passes the content filter, and a non-blank negative prompt. On success it copies both texts
 * onto the fragment, sets the user id on the prompt view model and runs InstructSubmitLambda.
 * Otherwise it shows a toast for each failure, or the info dialog when the hasEnough check fails.
 */
package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.InstructFragment
import app.subscription.showToast

suspend fun InstructSubmitHandler(fragment: InstructFragment) {
    if (fragment.imageGenerationViewModel.config.hasEnough(fragment.userId, 3)) {
        var isValid: Boolean
        val prompt = fragment.binding!!.noteInput.text
        if (!prompt.isNullOrBlank()) {
            isValid = true
        } else {
            fragment.context?.showToast("Please enter a prompt")
            isValid = false
        }
        var canSubmit = false
        val promptText = fragment.binding!!.noteInput.text
        // A null text skips the filter, and canSubmit then just takes isValid.
        if (promptText != null) {
            if (fragment.filter.isInappropriate(promptText.toString())) {
                fragment.context?.showToast("Your prompt contains inappropriate content")
            } else {
                canSubmit = isValid
            }
        } else {
            canSubmit = isValid
        }
        val negativePrompt = fragment.binding!!.nameInput.text
        if (!negativePrompt.isNullOrBlank()) {
            if (canSubmit) {
                fragment.prompt = fragment.binding!!.noteInput.text.toString()
                fragment.negativePrompt = fragment.binding!!.nameInput.text.toString()
                fragment.promptViewModel.setUserId(fragment.userId)
                InstructSubmitLambda(fragment)()
            }
        } else {
            fragment.context?.showToast("Please enter a negative prompt")
        }
    } else {
        fragment.showInfoDialog()
    }
    return
}
