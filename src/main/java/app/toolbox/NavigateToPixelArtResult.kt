/*
 * Builds a text-to-image query for the pixel-art screen from the fragment's current fields. It
 * then navigates to the pixel-art result screen with that query and the user id.
 */
package app.toolbox

import androidx.navigation.fragment.NavHostFragment
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment

class NavigateToPixelArtResult(val fragment: PixelArtFragment) : () -> Unit {

    override fun invoke() {
        // The model name is fixed, and selectedIndex from the fragment becomes the number of
        // steps.
        val query = BaseImageQuery.TextToImageQuery(
            model = "sdvn7-niji-style-xl-v1",
            prompt = fragment.prompt,
            negativePrompt = fragment.negativePrompt,
            imageWidth = fragment.width,
            imageHeight = fragment.height,
            steps = fragment.selectedIndex,
            guidance = fragment.guidanceScale,
            outputFormat = fragment.outputFormat
        )
        NavHostFragment.findNavController(fragment).navigate(
            PixelArtToResultArgs(
                query = query,
                userId = fragment.userId
            )
        )
    }
}
