/*
 * Builds a legacy essential image query from the fragment's style, prompt, width, height and
 * output format, then navigates to the result screen with that query and the user id.
 */
package app.toolbox

import androidx.navigation.fragment.findNavController
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment

class EssentialQueryLambda(private val fragment: EssentialV1Fragment) {
    fun invoke() {
        val query = BaseImageQuery.LegacyEssentialImageQuery(
            fragment.style,
            fragment.prompt,
            fragment.width,
            fragment.height,
            fragment.outputFormat
        )
        val action = ActionEssentialV1FragmentToResultFragment(query, fragment.userId)
        fragment.findNavController().navigate(action)
    }
}
