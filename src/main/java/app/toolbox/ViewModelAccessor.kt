/*
 * Returns, depending on index, the host activity's ViewModelStore, the fragment itself, or the
 * activity's default ViewModel factory.
 */
package app.toolbox

import androidx.fragment.app.Fragment

class ViewModelAccessor(
    private val index: Int,
    private val owner: Fragment
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            1, 3, 5, 7, 9, 11, 13, 15, 17, 20, 22, 24, 26, 28 -> getViewModelStore()
            19 -> owner
            else -> getDefaultViewModelFactory()
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    fun getDefaultViewModelFactory() = owner.requireActivity().defaultViewModelProviderFactory

    fun getViewModelStore() = owner.requireActivity().viewModelStore
}
