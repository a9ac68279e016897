/*
 * Runs on submit from the instruct screen: it packs the fragment's current prompt, image and
 * tuning values into an image-to-image query and navigates to the result screen.
 */
package app.toolbox

import androidx.navigation.fragment.findNavController
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.InstructFragment

class InstructSubmitLambda(private val fragment: InstructFragment) : () -> Unit {
    override fun invoke() {
        // Arguments are positional, so their order must follow the ImageToImageQuery constructor;
        // no input is checked here.
        val query = BaseImageQuery.ImageToImageQuery(
            "instruct-pix2pix",
            null,
            fragment.prompt,
            fragment.negativePrompt,
            fragment.inputImage,
            fragment.strength,
            null,
            null,
            fragment.steps,
            fragment.guidance,
            null,
            "jpeg"
        )
        val userId = fragment.userId
        fragment.findNavController().navigate(ConceptArtToResultAction(query, userId))
    }
}
