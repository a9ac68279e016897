/*
 * Validates the LEGO screen's two text fields and, when they pass, records the prompt on the
 * prompt view model and navigates to the LEGO result screen with a text-to-image query. A failed
 * hasEnough check shows the info dialog instead. Toasts report each problem but do not end the
 * method; only the combined check before navigating decides whether the query is sent.
 */
package app.toolbox

import androidx.navigation.fragment.findNavController
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment
import app.subscription.showToast

class LegoSubmitCoroutine(private val fragment: LEGOFragment) {
    suspend fun execute() {
        // hasEnough is called with the user id and 3; when it returns false, the info dialog at
        // the end is shown instead.
        if (fragment.imageGenerationViewModel.config.hasEnough(fragment.userId, 3)) {
            // binding!! throws if the view has been destroyed; isNullOrBlank treats null and
            // whitespace-only text alike.
            val isNotEmpty = !fragment.binding!!.secondaryInput.text.isNullOrBlank()
            if (!isNotEmpty) {
                fragment.context?.let {
                    it.showToast("Please enter a prompt")
                }
            }
            // Null text counts as not flagged, but blank text has already failed the check above.
            val flagged =
                fragment.binding!!.secondaryInput.text?.let { fragment.filter.isInappropriate(it.toString()) }
                    ?: false
            if (flagged) {
                fragment.context?.let {
                    it.showToast(
                        "Your prompt contains inappropriate content"
                    )
                }

            }
            val isNotEmpty2 = !fragment.binding!!.primaryInput.text.isNullOrBlank()
            if (isNotEmpty2) {
                // For example, a non-blank prompt that is flagged shows the warning toast and
                // stays on this screen without navigating.
                if (isNotEmpty && !flagged) {
                    fragment.prompt = fragment.binding!!.secondaryInput.text.toString()
                    fragment.negativePrompt = fragment.binding!!.primaryInput.text.toString()
                    fragment.promptViewModel.apply {
                        setUserId(fragment.userId)
                        setPrompt(fragment.prompt)
                        setTitle(fragment.negativePrompt)
                        setAmount(fragment.guidanceScale.toDouble())
                        setRating(0.0)
                        setCount(fragment.steps)
                    }
                    val textToImageQuery = BaseImageQuery.TextToImageQuery(
                        model = "juggernaut-xl-v10",
                        prompt = fragment.prompt,
                        negativePrompt = fragment.negativePrompt,
                        imageWidth = fragment.width,
                        imageHeight = fragment.height,
                        steps = fragment.steps,
                        guidance = fragment.guidanceScale,
                        outputFormat = fragment.outputFormat
                    )
                    fragment.findNavController().navigate(LegoStyleResultAction(textToImageQuery, fragment.userId))
                }
            } else {
                fragment.context?.let {
                    it.showToast("Please enter a negative prompt")
                }
            }

        } else {
            fragment.showInfoDialog()
        }
    }
}
