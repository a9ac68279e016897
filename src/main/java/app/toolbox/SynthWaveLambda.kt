/*
 * Turns the generator's current prompt, negative prompt, size, steps, guidance scale and format
 * into a text-to-image query, then navigates to the result screen with it.
 */
package app.toolbox

import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator
import androidx.navigation.fragment.NavHostFragment

/**
 * Builds the text-to-image query from the generator's inputs and opens the result screen.
 */
class SynthWaveLambda(val generator: SynthWaveGenerator) : () -> Unit {
    override fun invoke() {
        // The first argument is a fixed string literal, so only the generator's fields change from
        // one query to the next.
        val query = BaseImageQuery.TextToImageQuery("juggernaut-xl-v10",
            generator.prompt, generator.negativePrompt, generator.width, generator.height, generator.steps,
            generator.guidanceScale, generator.imageFormat)
        val directions = SynthWaveToResultAction(query, generator.userId)
        NavHostFragment.findNavController(generator).navigate(directions)
    }
}
