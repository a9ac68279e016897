/*
 * Navigation directions from the upscale screen to the result screen: they carry an
 * image-enhancement query and a user id, write both plus a fixed origin name into a Bundle, and
 * compare by those three values.
 */
package app.toolbox

import android.os.Bundle
import android.os.Parcelable
import com.evmerix.app.model.BaseImageQuery
import androidx.navigation.NavDirections
import java.io.Serializable

class UpscaleToResultArgs(
    query: BaseImageQuery.ImageEnhancementQuery,
    val userId: String
) : NavDirections {
    val query: BaseImageQuery = query
    /**
     * This is the same for every instance of this class, so equality in practice rests on query
     * and userId.
     */
    val originFragment: String = "UpscaleFragment"
    override val actionId: Int = 2131361962

    /**
     * @return [arguments] that will be used to populate `Bundle` resultant of the execution of this action
     */
    override val arguments: Bundle get() {
        // Each read of arguments builds a new Bundle.
        @Suppress("UNCHECKED_CAST") val bundle = Bundle()
        // The test checks the declared base type, not query's runtime class; Parcelable is chosen
        // if both apply, and if neither applies every read throws.
        if (Parcelable::class.java.isAssignableFrom(
                BaseImageQuery::class.java
            )
        ) {
            bundle.putParcelable("query", query as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                BaseImageQuery::class.java
            )
        ) {
            bundle.putSerializable("query", query as Serializable)
        } else {
            throw UnsupportedOperationException(
                BaseImageQuery::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        bundle.putString("userId", this.userId)

        bundle.putString("originFragment", this.originFragment)

        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpscaleToResultArgs) return false

        if (query != other.query) return false
        if (userId != other.userId) return false
        if (originFragment != other.originFragment) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: hashes 1, 2 and 3 for query, userId and origin give 31, then (31 + 2) * 31 =
        // 1023, then 1026; Int overflow wraps.
        var result = query.hashCode() * 31
        result = (result + userId.hashCode()) * 31
        return originFragment.hashCode() + result
    }

    override fun toString(): String {
        return "ActionUpscaleImageFragmentToResultFragment(query=" + query + ", " +
                "userId=" + userId + ", " +
                "originFragment=" + originFragment +
                ")"
    }
}
