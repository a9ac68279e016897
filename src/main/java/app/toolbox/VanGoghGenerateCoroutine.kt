/*
 * Checks the VanGogh screen's prompt and negative prompt. When both pass, it copies them and the
 * generation settings into the fragment and the prompt view model, then lets VanGoghQueryLambda
 * navigate. run calls config.hasEnough with the user id and 3 first, and on false only the info
 * dialog is shown. The prompt in maxInput is tested for blankness and then by the content filter,
 * and the negative prompt in minInput must be non-blank, with a toast for each failure.
 */
package app.toolbox

import android.content.Context
import android.text.Editable
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment
import com.evmerix.app.viewmodels.ImageGenerationViewModel
import app.subscription.showToast

class VanGoghGenerateCoroutine(private val fragment: VanGoghFragment) {
    suspend fun run() {
        val model: ImageGenerationViewModel = fragment.imageGenerationViewModel
        val userId: String = fragment.userId

        if (model.config.hasEnough(userId, 3)) {
            val binding = fragment.binding!!
            val promptText: Editable? = binding.maxInput.getText()
            val promptValid: Boolean = promptText != null && !promptText.isBlank()
            if (!promptValid) {
                val context: Context? = fragment.getContext()
                if (context != null) {
                    context.showToast("Please enter a prompt")
                }
            }

            val filterBinding = fragment.binding!!
            val filterText: Editable? = filterBinding.maxInput.getText()
            var canGenerate: Boolean = promptValid
            if (filterText != null) {
                val filter = fragment.filter

                // A flagged prompt forces false; otherwise the result falls back to the blank
                // check, so a blank prompt never becomes generatable.
                canGenerate = if (filter.isInappropriate(filterText.toString())) {
                    val context: Context? = fragment.getContext()
                    if (context != null) {
                        context.showToast("Your prompt contains inappropriate content")
                    }

                    false
                } else {
                    promptValid
                }
            }

            val negativeBinding = fragment.binding!!
            val negativeText: Editable? = negativeBinding.minInput.getText()
            // A blank negative prompt gets its own toast. If the negative prompt is present but
            // the prompt failed, nothing more happens, since that failure was already reported
            // above.
            if (negativeText != null && !negativeText.isBlank()) {
                if (canGenerate) {
                    val promptBinding = fragment.binding!!
                    // Set before VanGoghQueryLambda runs, because it reads prompt and
                    // negativePrompt from the fragment.
                    fragment.prompt = promptBinding.maxInput.getText().toString()
                    val negativePromptBinding = fragment.binding!!
                    fragment.negativePrompt = negativePromptBinding.minInput.getText().toString()
                    fragment.promptViewModel.setUserId(fragment.userId)
                    fragment.promptViewModel.setPrompt(fragment.prompt)
                    // The view model's title holds the negative prompt, amount holds the strength
                    // and count holds selectedIndex; rating is always 0.0 here.
                    fragment.promptViewModel.setTitle(fragment.negativePrompt)
                    fragment.promptViewModel.setAmount(fragment.strength)
                    fragment.promptViewModel.setRating(0.0)
                    fragment.promptViewModel.setCount(fragment.selectedIndex)
                    VanGoghQueryLambda(fragment).invoke()
                }
            } else {
                val context: Context? = fragment.getContext()
                if (context != null) {
                    context.showToast("Please enter a negative prompt")
                }
            }

            // Returning here skips the info dialog, which is shown only when hasEnough fails.
            return
        }

        fragment.showInfoDialog()
    }
}
