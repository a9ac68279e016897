/*
 * Turns the ControlNet fragment's current settings into an image-to-image query and navigates to
 * the result screen with that query and the user id.
 */
package app.toolbox

import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment
import androidx.navigation.fragment.NavHostFragment

class ControlNetQueryBuilder(
    val fragment: ControlNetFragment
) : () -> Unit {
    /**
     * Fragment fields are read at call time, so each invoke uses the values the fragment holds
     * then; model, control net and output format are fixed.
     */
    override fun invoke() {
        val baseImageQuery = BaseImageQuery.ImageToImageQuery(
            model = "absolute-reality-v1-8-1",
            controlNet = "canny-1.1",
            prompt = fragment.prompt,
            negativePrompt = fragment.negativePrompt,
            image = fragment.controlMode,
            strength = fragment.strength,
            imageWidth = fragment.width,
            imageHeight = fragment.height,
            steps = fragment.steps,
            guidance = fragment.conditioningScale,
            outputFormat = "jpeg"
        )
        val action = ControlNetToResultArgs(
            query = baseImageQuery,
            userId = fragment.userId
        )
        // findNavController throws if the fragment is not inside a navigation host.
        NavHostFragment.findNavController(fragment).navigate(action)
    }
}
