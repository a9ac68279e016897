package app.toolbox

import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment
import com.evmerix.app.util.NavHelper

class ControlNetQueryBuilder(
    val fragment: ControlNetFragment
) : () -> Unit {
    override fun invoke() {
        // Fragment values are read on each invoke, so the query reflects the current inputs.
        // Model, control model and output format are fixed.
        val baseImageQuery = BaseImageQuery.ImageToImageQuery(
            model = "absolute-reality-v1-8-1",
            controlNetModel = "canny-1.1",
            prompt = fragment.prompt,
            negativePromptUn = fragment.negativePrompt,
            baseImagePath = fragment.controlMode,
            strength = fragment.strength,
            resolutionWidth = fragment.width,
            resolutionHeight = fragment.height,
            steps = fragment.steps,
            guidance = fragment.guidance,
            outputFormat = "jpeg"
        )
        val action = ControlNetToResultArgs(
            query = baseImageQuery,
            userId = fragment.userId
        )
        // Each call builds a new action, so repeated calls navigate again.
        NavHelper.navController(fragment).navigate(action)
    }
}
