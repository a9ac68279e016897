/*
 * A navigation action to the result-style screen that carries a text-to-image query, a user id and
 * a fixed origin tag. arguments packs these into a Bundle under the keys query, userId and
 * originFragment. equals, hashCode and toString treat the action as a value of those three fields.
 */
package app.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import java.io.Serializable

class LegoStyleResultAction(
    query: BaseImageQuery.TextToImageQuery,
    userId: String
) : NavDirections {
    @JvmField
    val query: BaseImageQuery = query

    @JvmField
    val userId: String = userId

    @JvmField
    val originFragment: String = "LegoStyleFragment"

    override val actionId: Int = R.id.action_lego_style_fragment_to_resultStyleFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check looks at the declared BaseImageQuery class, not the runtime object. Parcelable
        // wins when both apply, and if neither applies, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
            bundle.putParcelable("query", query as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
            bundle.putSerializable("query", query as Serializable)
        } else {
            throw UnsupportedOperationException("${BaseImageQuery::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("userId", userId)
        bundle.putString("originFragment", originFragment)
        return bundle
    }

    /**
     * Two actions are equal when query and userId match. originFragment is the same constant in
     * every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LegoStyleResultAction) {
            return false
        }
        if (query != other.query) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        if (originFragment != other.originFragment) {
            return false
        }
        return true
    }

    /**
     * Combines the three hashes with multiplier 31 and Int wraparound: hashes 1, 2 and 3 give
     * (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int =
        (query.hashCode() * 31 + userId.hashCode()) * 31 + originFragment.hashCode()

    override fun toString(): String =
        "ActionLEGOFragmentToResultFragment(query=$query, userId=$userId, originFragment=$originFragment)"
}
