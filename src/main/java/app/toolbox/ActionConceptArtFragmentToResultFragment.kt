/*
 * Describes the navigation from the concept-art screen to the result screen. The public
 * constructor takes only a text-to-image query and a user id, and fixes the origin tag to
 * ConceptArtFragment. Each read of arguments builds a new Bundle holding query, userId and
 * originFragment.
 */
package app.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import java.io.Serializable

data class ActionConceptArtFragmentToResultFragment private constructor(
    val query: BaseImageQuery,
    val userId: String,
    val originFragment: String
) : NavDirections {

    constructor(query: BaseImageQuery.TextToImageQuery, userId: String) :
            this(query, userId, "ConceptArtFragment")

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared BaseImageQuery type, not on the runtime subclass.
            // Parcelable is preferred over Serializable, and a type with neither makes reading
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                result.putParcelable("query", query as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
                result.putSerializable("query", query as Serializable)
            } else {
                throw UnsupportedOperationException(BaseImageQuery::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("userId", userId)
            result.putString("originFragment", originFragment)
            return result
        }

    override val actionId: Int = R.id.action_conceptArtFragment_to_resultFragment
}
