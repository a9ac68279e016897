/*
 * Carries an image-to-image query, the user id and the origin screen name into the navigation
 * action from the concept-art screen to the result screen.
 */
package app.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections

import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery

data class ConceptArtToResultAction(
    val query: BaseImageQuery.ImageToImageQuery,
    val userId: String,
    val originFragment: String = "InstructFragment"
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_conceptArt_to_result

    /**
     * A new Bundle is built on every read; the result screen must read these same three keys, and
     * the query goes in as a Parcelable.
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
        "ActionInstructFragmentToResultFragment(query=$query, userId=$userId, originFragment=$originFragment)"
}
