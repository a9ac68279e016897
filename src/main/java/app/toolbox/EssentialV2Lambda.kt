package app.toolbox

import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Builds the essential image query from the fragment's inputs and opens the result screen.
 */
class EssentialV2Lambda(val fragment: EssentialV2Fragment) : () -> Unit {
    override fun invoke() {
        // Style name, prompt and size are read from the fragment when this runs, after the submit
        // handler has stored the prompt.
        val query = BaseImageQuery.EssentialImageQuery(fragment.style,
            fragment.prompt, fragment.aspectRatio)
        val directions = EssentialV2ToResultAction(query, fragment.userId)
        NavHostFragment.findNavController(fragment).navigate(directions)
    }
}
