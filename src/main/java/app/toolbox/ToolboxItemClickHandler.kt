/*
 * Acts as the click callback for toolbox items, turning an item's id into navigation directions
 * without arguments and navigating through the toolbox fragment's NavController.
 */
package app.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evmerix.app.model.ToolboxItemsModel
import com.evmerix.app.ui.fragments.toolboxui.AiToolboxFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Implementing the function type lets an instance be passed wherever a (ToolboxItemsModel) -> Unit
 * listener is expected.
 */
class ToolboxItemClickHandler(private val fragment: AiToolboxFragment) : (ToolboxItemsModel) -> Unit {
    override operator fun invoke(itemsModel: ToolboxItemsModel) {
        // Each toolbox item id maps to a navigation action id
        val action: NavDirections? = when (itemsModel.id) {
            0   -> ActionOnlyNavDirections(2131361859)
            1   -> ActionOnlyNavDirections(2131361858)
            2   -> ActionOnlyNavDirections(2131361861)
            3   -> ActionOnlyNavDirections(2131361868)
            4   -> ActionOnlyNavDirections(2131361870)
            5   -> ActionOnlyNavDirections(2131361863)
            6   -> ActionOnlyNavDirections(2131361860)
            7   -> ActionOnlyNavDirections(2131361857)
            8   -> ActionOnlyNavDirections(2131361865)
            9   -> ActionOnlyNavDirections(2131361867)
            10  -> ActionOnlyNavDirections(2131361862)
            11  -> ActionOnlyNavDirections(2131361866)
            12  -> ActionOnlyNavDirections(2131361869)
            13  -> ActionOnlyNavDirections(2131361856)
            14  -> ActionOnlyNavDirections(2131361855)
            15  -> ActionOnlyNavDirections(2131361871)
            else -> null
        }
        // Ids outside 0 to 15 yield null, so the click does nothing. A mapped id navigates with an
        // empty argument Bundle, so target screens receive no item data.
        action?.let { NavHostFragment.findNavController(fragment).navigate(it) }
    }
}
