/*
 * Turns the fragment's saved prompt, dimensions, steps, guidance and image format into a
 * text-to-image query, and navigates to the result screen with it and the user id.
 */
package app.toolbox

import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment
import androidx.navigation.fragment.NavHostFragment

class ThreeDRendererQueryBuilder(private val fragment: ThreeDRendererFragment) {
    operator fun invoke() {
        // The query takes imageFormat from this fragment, and guidanceScale is converted to
        // Double.
        val query = BaseImageQuery.TextToImageQuery(
            "realvis-xl-v4",
            fragment.prompt,
            fragment.negativePrompt,
            fragment.width,
            fragment.height,
            fragment.steps,
            fragment.guidanceScale.toDouble(),
            fragment.imageFormat
        )
        val action = ThreeDRendererToResultAction(query, fragment.userId)
        NavHostFragment.findNavController(fragment).navigate(action)
    }
}
