/*
 * Carries an essential image query, the user id and the origin screen name into the navigation
 * action from the essential V2 screen to the result screen.
 */
package app.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections

import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery

data class EssentialV2ToResultAction(
    val query: BaseImageQuery.EssentialImageQuery,
    val userId: String,
    val originFragment: String = "EssentialV2Fragment"
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_essentialV2_to_result

    /**
     * A new Bundle is built on every read; the key strings must match the ones the result screen
     * reads.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putParcelable("query", query)
            bundle.putString("userId", userId)
            bundle.putString("originFragment", originFragment)
            return bundle
        }

    override fun toString(): String =
        "ActionEssentialV2FragmentToResultFragment(query=$query, userId=$userId, originFragment=$originFragment)"
}
