package app.toolbox

import androidx.navigation.fragment.findNavController
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment

class VanGoghQueryLambda(private val fragment: VanGoghFragment) {
    fun invoke() {
        // Always uses "juggernaut-xl-v10". selectedIndex is passed as inferenceSteps, the same
        // value the generate coroutine stores as the count.
        val query = BaseImageQuery.TextToImageQuery(
            model = "juggernaut-xl-v10",
            prompt = fragment.prompt,
            negativePrompt = fragment.negativePrompt,
            imageWidth = fragment.imageWidth,
            imageHeight = fragment.imageHeight,
            steps = fragment.selectedIndex,
            guidance = fragment.strength,
            outputFormat = fragment.outputFormat
        )
        val action = VanGoghToResultAction(query, fragment.userId)
        fragment.findNavController().navigate(action)
    }
}
