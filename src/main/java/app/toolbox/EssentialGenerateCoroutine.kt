/*
 * Checks the Essential screen's input before an image generation. When every check passes, it
 * stores the prompt and hands off to EssentialQueryLambda for navigation. run first calls
 * config.hasEnough with the user id and 4, and on false it only shows the fragment's info dialog.
 * Otherwise it checks, in order, for a blank prompt, filtered content, an unchecked aspect-ratio
 * chip and an unset style, with a toast for each failure. Every check runs even after an earlier
 * one fails, so several toasts can appear at once.
 */
package app.toolbox

import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment
import app.subscription.showToast

class EssentialGenerateCoroutine(private val fragment: EssentialV1Fragment) {
    suspend fun run() {
        val model = fragment.imageGenerationViewModel
        val userId = fragment.userId

        if (model.config.hasEnough(userId, 4)) {
            val binding = fragment.binding!!
            val promptText = binding.textInput.getText()
            val promptValid = (promptText != null && !promptText.isBlank())
            if (!promptValid) {
                val context = fragment.getContext()
                if (context != null) {
                    context.showToast("Please enter a prompt")
                }
            }

            val filterBinding = fragment.binding!!
            val filterText = filterBinding.textInput.getText()
            // Starts from the blank check, so a blank prompt stays disallowed; the filter can only
            // turn it false.
            var promptAllowed = promptValid
            if (filterText != null) {
                val filter = fragment.filter
                if (filter.isInappropriate(filterText.toString())) {
                    promptAllowed = false
                    val context = fragment.getContext()
                    if (context != null) {
                        context.showToast("Your prompt contains inappropriate content")
                    }
                }
            }

            val chipBinding = fragment.binding!!
            var canGenerate = false
            // ChipGroup reports -1 when no chip is checked, and only a checked chip lets
            // promptAllowed carry into canGenerate.
            if (chipBinding.chipGroup.getCheckedChipId() == -1) {
                val context = fragment.getContext()
                if (context != null) {
                    context.showToast("Please select an aspect ratio")
                }
            } else {
                canGenerate = promptAllowed
            }

            // The style check takes precedence, so with selectedStyle at 0 nothing is generated
            // even when every other check passed.
            if (fragment.selectedStyle == 0) {
                val context = fragment.getContext()
                if (context != null) {
                    context.showToast("Please select a style")
                }
            } else if (canGenerate) {
                val promptBinding = fragment.binding!!
                // Stored on the fragment first because EssentialQueryLambda reads fragment.prompt
                // when it builds the query.
                fragment.prompt = promptBinding.textInput.getText().toString()
                fragment.promptViewModel.setUserId(fragment.userId)
                fragment.promptViewModel.setPrompt(fragment.prompt)
                EssentialQueryLambda(fragment).invoke()
            }

            return
        }

        fragment.showInfoDialog()
    }
}
