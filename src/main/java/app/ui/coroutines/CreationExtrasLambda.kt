/*
 * Supplies the CreationExtras used when a ViewModel is created, taken from the lazily resolved
 * owner's default creation extras. If the owner does not implement
 * HasDefaultViewModelProviderFactory, it falls back to CreationExtras.Empty. Every caseIndex
 * branch, else included, evaluates the same expression, so the index never changes the result. The
 * owner is resolved on the first invoke, not at construction, and the Lazy returns that same owner
 * on later calls.
 */
package app.ui.coroutines

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Implementing the no-argument function type lets an instance be passed wherever a () ->
 * CreationExtras producer is expected.
 */
class CreationExtrasLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    val caseIndex: Int
) : () -> CreationExtras {
    /**
     * Reads ownerLazy.value on each call, so the first call is what triggers resolution of the
     * owner.
     */
    override operator fun invoke(): CreationExtras {
        return when (caseIndex) {
            // The safe cast gives null for an owner without a default factory, and the Elvis then
            // returns Empty instead of throwing ClassCastException.
            0 -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            1 -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            2 -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            3 -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            4 -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            5 -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            6 -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            7 -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            8 -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            else -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
