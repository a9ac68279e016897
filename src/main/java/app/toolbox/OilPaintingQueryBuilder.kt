/*
 * Builds a text-to-image query from the fragment's stored prompt, size, step, guidance and
 * output-format fields, then navigates to the result screen with that query and the user id.
 */
package app.toolbox

import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment
import androidx.navigation.fragment.NavHostFragment

class OilPaintingQueryBuilder(private val fragment: OilPaintingFragment) {
    operator fun invoke() {
        // guidanceScale is widened to Double for the query.
        val query = BaseImageQuery.TextToImageQuery(
            "realvis-xl-v4",
            fragment.prompt,
            fragment.negativePrompt,
            fragment.width,
            fragment.height,
            fragment.steps,
            fragment.guidanceScale.toDouble(),
            fragment.outputFormat
        )
        val action = OilPaintingToResultAction(query, fragment.userId)
        NavHostFragment.findNavController(fragment).navigate(action)
    }
}
