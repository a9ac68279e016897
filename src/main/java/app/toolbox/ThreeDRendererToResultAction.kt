/*
 * Navigation directions from the 3D renderer screen to the result screen, packing the query, user
 * id and origin name into the argument Bundle under fixed keys.
 */
package app.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import java.io.Serializable

data class ThreeDRendererToResultAction(
    val query: BaseImageQuery,
    val userId: String,
    val originFragment: String = "ThreeDRendererFragment"
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_threeDRendererFragment_to_resultFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs against BaseImageQuery's declared class on every read of arguments;
            // if it is neither Parcelable nor Serializable, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                result.putParcelable("query", this.query as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                result.putSerializable("query", this.query as Serializable)
            } else {
                throw UnsupportedOperationException(BaseImageQuery::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putString("userId", this.userId)
            // originFragment defaults to the source screen's name, so callers normally pass only
            // query and user id.
            result.putString("originFragment", originFragment)

            return result
        }

    /**
     * The label names the action, not this class.
     */
    override fun toString(): String =
        "ActionThreeDRendererFragmentToResultFragment(query=$query, userId=$userId, originFragment=$originFragment)"
}
