/*
 * Builds a text-to-image query for the graffiti screen from the fragment's current fields. It then
 * navigates to the graffiti result screen with that query and the user id.
 */
package app.toolbox

import androidx.navigation.fragment.NavHostFragment
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.GraffitiFragment

class NavigateToGraffitiResult(val fragment: GraffitiFragment) : () -> Unit {

    override fun invoke() {
        // The model name is fixed, and the fragment's selectedIndex is sent as the step count.
        val query = BaseImageQuery.TextToImageQuery(
            model = "realvis-xl-v4",
            prompt = fragment.prompt,
            negativePrompt = fragment.negativePrompt,
            imageWidth = fragment.width,
            imageHeight = fragment.height,
            steps = fragment.selectedIndex,
            guidance = fragment.guidanceScale,
            outputFormat = fragment.outputFormat
        )
        NavHostFragment.findNavController(fragment).navigate(
            GraffitiToResultArgs(
                query = query,
                userId = fragment.userId
            )
        )
    }
}
