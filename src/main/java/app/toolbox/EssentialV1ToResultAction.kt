/*
 * Describes the move from the EssentialV1 screen to the result screen as a NavDirections value. It
 * holds the query and user id, and packs both with a fixed origin tag into a fresh Bundle each
 * time arguments is read. Equality covers all three fields.
 */
package app.toolbox

import android.os.Bundle
import android.os.Parcelable
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import androidx.navigation.NavDirections
import java.io.Serializable

public class ActionEssentialV1FragmentToResultFragment(
  query: BaseImageQuery.LegacyEssentialImageQuery,
  public val userId: String
) : NavDirections {
  /**
   * Stored as the wider BaseImageQuery type, so arguments and equality handle it as the base type.
   */
  public val query: BaseImageQuery = query

  public override val actionId: Int = R.id.action_essentialV1Fragment_to_resultFragment

  val originFragment: String = "EssentialV1Fragment"

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on BaseImageQuery itself, not on the runtime class of query, so every
      // instance takes the same branch.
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
    if (other !is ActionEssentialV1FragmentToResultFragment) return false
    if (this.query != other.query) return false
    if (this.userId != other.userId) return false
    if (this.originFragment != other.originFragment) return false
    return true
  }

  /**
   * Hashes the same three fields that equals compares, combined with a factor of 31, so equal
   * actions hash alike.
   */
  public override fun hashCode(): Int {
    var result = this.query.hashCode()
    result = 31 * result + this.userId.hashCode()
    result = 31 * result + this.originFragment.hashCode()
    return result
  }

  public override fun toString(): String {
    var str = "ActionEssentialV1FragmentToResultFragment("
    str += "query=" + this.query + ", "
    str += "userId=" + this.userId + ", "
    str += "originFragment=" + this.originFragment + ")"
    return str
  }
}
