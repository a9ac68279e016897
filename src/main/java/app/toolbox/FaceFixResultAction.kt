/*
 * Describes navigation from the face-fix screen to the result screen, building a fresh Bundle with
 * query, userId and originFragment on every read of arguments. Equality and the 31-based hash
 * combine the same three fields, so equal actions always hash alike.
 */
package app.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import java.io.Serializable

class FaceFixResultAction(
    query: BaseImageQuery.ImageFaceFixQuery,
    val userId: String
) : NavDirections {
    /**
     * Stored under the wider BaseImageQuery type, so the Bundle branch below is chosen by that
     * base class, not by the face-fix subclass.
     */
    val query: BaseImageQuery = query
    val originFragment: String = "FaceFixFragment"
    override val actionId: Int = R.id.actionFixFaceFragmentToResultFragment

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // Parcelable is checked first, so a query type implementing both is stored as
                // Parcelable, and one implementing neither makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                    putParcelable("query", query as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                    putSerializable("query", query as Serializable)
                } else {
                    throw UnsupportedOperationException("${BaseImageQuery::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("userId", userId)
                putString("originFragment", originFragment)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceFixResultAction) return false
        return query == other.query && userId == other.userId && originFragment == other.originFragment
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        result = result * 31 + userId.hashCode()
        result = result * 31 + originFragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionFixFaceFragmentToResultFragment(query=$query, userId=$userId, originFragment=$originFragment)"
    }
}
