/*
 * Returns one of three things for view model setup, chosen by kind: the fragment itself, a
 * ViewModelStore, or a ViewModelProvider.Factory, the last two both obtained through HashUtils
 * calls given the fragment. invoke returns Any, so callers cast the result, as LikedImagesFragment
 * does when it casts kind 0 to a ViewModelStoreOwner.
 */
package app.ui.coroutines2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.common.HashUtils

class ViewModelOwnerLambda(
    val kind: Int,
    val fragment: Fragment
) : () -> Any {
    // Activity-scoped ViewModel factory
    fun getDefaultFactory(): ViewModelProvider.Factory {
        // Both branches make the same call, so every kind gets the same factory.
        return when (kind) {
            2, 4, 6, 8, 10, 12, 14, 16 ->
                HashUtils.activityFactory(
                    fragment,
                    "requireActivity().defaultViewModelProviderFactory"
                )

            else ->
                HashUtils.activityFactory(
                    fragment,
                    "requireActivity().defaultViewModelProviderFactory"
                )
        }
    }

    // Activity-scoped ViewModel store
    fun getViewModelStore(): ViewModelStore {
        // Both branches make the same call, so every kind gets the same store.
        return when (kind) {
            1, 3, 5, 7, 9, 11, 13, 15 ->
                HashUtils.activityStore(
                    fragment,
                    "requireActivity().viewModelStore"
                )

            else ->
                HashUtils.activityStore(
                    fragment,
                    "requireActivity().viewModelStore"
                )
        }
    }

    // Kind 0 yields the fragment itself, odd kinds the store, the rest the factory
    override operator fun invoke(): Any {
        // For example, kind 0 returns the fragment, kind 9 the store and kind 2 the factory; kind
        // 19 is odd but falls to else and returns the factory, as does any negative kind.
        return when (kind) {
            0 -> fragment
            1, 3, 5, 7, 9, 11, 13, 15, 17 -> getViewModelStore()
            else -> getDefaultFactory()
        }
    }
}
