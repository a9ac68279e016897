/*
 * Returns the activity's default ViewModel factory when kind is 0, 2 or 4, and its ViewModelStore
 * for any other kind.
 */
package app.startup

import androidx.activity.ComponentActivity

class ViewModelOwnerAccessor(
    private val owner: ComponentActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 2, 4 -> owner.defaultViewModelProviderFactory
            else -> owner.viewModelStore
        }
    }
}
