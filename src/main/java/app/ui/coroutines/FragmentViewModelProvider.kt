package app.ui.coroutines

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

// Supplies, by selector, the activity's view-model factory or store,
// the fragment's arguments, or the fragment itself to lazy delegates.
class FragmentViewModelProvider(
    val selector: Int,
    val fragment: Fragment
) : Function0<Any?> {

    override operator fun invoke() = when (selector) {
        // requireActivity throws if the fragment is not attached to an activity. This also applies
        // to the store branch.
        0, 2, 4, 7, 12, 14, 16, 20, 22, 24, 28 -> {
            val factory: ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
            factory
        }
        5, 8, 9, 17 -> {
            // These selectors need arguments. A fragment without them throws instead of yielding
            // null.
            val args: Bundle = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            args
        }
        10, 18, 25, 26 -> fragment
        else -> {
            // Any selector not listed above, including unknown values, yields the activity's
            // store.
            val store: ViewModelStore = fragment.requireActivity().viewModelStore
            store
        }
    }
}
