package app.toolbox

import androidx.navigation.fragment.findNavController
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.SketchFragment

class SketchQueryLambda(private val fragment: SketchFragment) {
    fun invoke() {
        // Always uses the "realvis-xl-v4" model. Every other value is read from the fragment, so
        // prompt and negativePrompt must be set before invoke.
        val query = BaseImageQuery.TextToImageQuery(
            model = "realvis-xl-v4",
            prompt = fragment.prompt,
            negativePrompt = fragment.negativePrompt,
            imageWidth = fragment.imageWidth,
            imageHeight = fragment.imageHeight,
            steps = fragment.steps,
            guidance = fragment.guidanceScale,
            outputFormat = fragment.imageFormat
        )
        val action = SketchToResultAction(query, fragment.userId)
        fragment.findNavController().navigate(action)
    }
}
