/*
 * Navigation directions from the sketch screen to the result screen. They carry the query, the
 * user id and the fixed origin name "SketchFragment". arguments packs these three values into a
 * Bundle under the keys "query", "userId" and "originFragment". equals, hashCode and toString all
 * work over the same three values.
 */
package app.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import java.io.Serializable

class SketchToResultAction(
    query: BaseImageQuery.TextToImageQuery,
    val userId: String
) : NavDirections {

    val query: BaseImageQuery = query
    val originFragment: String = "SketchFragment"
    override val actionId: Int = R.id.action_sketchFragment_to_resultFragment1

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The test is on the declared BaseImageQuery class, not the runtime object, so every
            // query takes the same branch; Parcelable is preferred when both apply.
            if (Parcelable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                bundle.putParcelable("query", query as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                bundle.putSerializable("query", query as Serializable)
            } else {
                // When neither interface applies, reading arguments throws, so navigation fails at
                // the moment the bundle is built.
                throw UnsupportedOperationException(BaseImageQuery::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putString("userId", userId)
            bundle.putString("originFragment", originFragment)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SketchToResultAction) {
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
     * Combines the same three fields that equals compares, using multiplier 31, so equal actions
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = result * 31 + userId.hashCode()
        result = result * 31 + originFragment.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionSketchFragmentToResultFragment(query=" + query + ", userId=" + userId +
            ", originFragment=" + originFragment + ")"
}
