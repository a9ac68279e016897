package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * The activity-scoped producers that `activityViewModels()` compiles to; the message names the
 * expression that must not be null.
 */
object HashUtils {
    fun activityFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory =
        checkNotNull(fragment.requireActivity().defaultViewModelProviderFactory) { expression }

    fun activityStore(fragment: Fragment, expression: String): ViewModelStore =
        checkNotNull(fragment.requireActivity().viewModelStore) { expression }
}
