/*
 * Describes the move from the VanGogh screen to the result screen as a NavDirections value. It
 * holds a text-to-image query and a user id, and builds a fresh argument Bundle with a fixed
 * origin tag each time arguments is read.
 */
package app.toolbox

import android.os.Bundle
import android.os.Parcelable
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import androidx.navigation.NavDirections
import java.io.Serializable

class VanGoghToResultAction(
    query: BaseImageQuery.TextToImageQuery,
    val userId: String
) : NavDirections {
  val query: BaseImageQuery = query

  public override val actionId: Int = R.id.action_vanGoghFragment_to_resultFragment

  val originFragment: String = "VanGoghFragment"

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch is picked from the BaseImageQuery class, not the runtime query, so every
      // instance takes the same path; the throw fires only if the base type is neither Parcelable
      // nor Serializable.
      if (Parcelable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
        result.putParcelable("query", this.query as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BaseImageQuery::class.java)) {
        result.putSerializable("query", this.query as Serializable)
      } else {
        throw UnsupportedOperationException(BaseImageQuery::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("userId", this.userId)
      result.putString("originFragment", this.originFragment)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same runtime class, then joins the three field comparisons with &&, so
    // any difference gives false.
    if (other == null || this::class.java != other::class.java) return false
    var same = true
    same = same && (this.query == (other as VanGoghToResultAction).query)
    same = same && (this.userId == (other as VanGoghToResultAction).userId)
    same = same && (this.originFragment ==
        (other as VanGoghToResultAction).originFragment)
    return same
  }

  public override fun hashCode(): Int {
    var result = this.query.hashCode()
    result = 31 * result + this.userId.hashCode()
    result = 31 * result + this.originFragment.hashCode()
    return result
  }

  public override fun toString(): String {
    // The text begins with ActionVanGoghFragmentToResultFragment, not with this class's own name.
    var str = "ActionVanGoghFragmentToResultFragment("
    str += "query=" + this.query + ", "
    str += "userId=" + this.userId + ", "
    str += "originFragment=" + this.originFragment + ")"
    return str
  }
}
