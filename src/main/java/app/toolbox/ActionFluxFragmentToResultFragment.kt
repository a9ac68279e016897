/*
 * Describes the navigation from the Flux screen to the result screen. The public constructor
 * accepts only a Flux query and a user id, and fixes the origin tag to FluxFragment. Each read of
 * arguments builds a new Bundle with query, userId and originFragment.
 */
package app.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import java.io.Serializable

data class ActionFluxFragmentToResultFragment private constructor(
    val query: BaseImageQuery,
    val userId: String,
    val originFragment: String
) : NavDirections {

    constructor(query: BaseImageQuery.FluxQuery, userId: String) :
            this(query, userId, "FluxFragment")

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared BaseImageQuery type, not the runtime subclass.
            // Parcelable wins over Serializable, and a type with neither makes the getter throw.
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

    override val actionId: Int = R.id.action_fluxFragment_to_resultFragment
}
