/*
 * Navigation directions from the image generator to the result screen, carrying a Flux query, a
 * user id and a fixed origin name. The arguments getter builds a fresh Bundle on each read, and
 * equals, hashCode and toString all use the same three values, so two directions with an equal
 * query and userId are equal.
 */
package app.ui.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import java.io.Serializable

class ImageGeneratorToResultDirections(
    query: BaseImageQuery.FluxQuery,
    val userId: String
) : NavDirections {
    val query: BaseImageQuery = query
    /**
     * Always "HomeFragment", so originFragment never differs between instances.
     */
    val originFragment: String = "HomeFragment"
    override val actionId: Int = R.id.action_imageGeneratorFragment_to_resultFragment
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is on the declared BaseImageQuery type, not the runtime value: Parcelable
            // is tried first, then Serializable, and otherwise reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                bundle.putParcelable("query", this.query as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                bundle.putSerializable("query", this.query as Serializable)
            } else {
                throw UnsupportedOperationException(BaseImageQuery::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
            }

            bundle.putString("userId", this.userId)
            bundle.putString("originFragment", this.originFragment)

            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageGeneratorToResultDirections) {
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

    override fun hashCode(): Int {
        // The 31-multiplier combination over the same fields that equals compares keeps the hashes
        // of equal objects equal.
        var result = query.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + originFragment.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionImageGeneratorFragmentToResultFragment(query=$query, userId=$userId, originFragment=$originFragment)"
}
