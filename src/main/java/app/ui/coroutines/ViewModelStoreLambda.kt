/*
 * Returns the ViewModelStore of a lazily resolved owner, acting as a () -> ViewModelStore producer
 * for ViewModel lookup. Every caseIndex branch, else included, reads the same property, so the
 * index never affects the result. The owner is resolved at the first invoke rather than at
 * construction.
 */
package app.ui.coroutines

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    val caseIndex: Int
) : () -> ViewModelStore {
    /**
     * Each call returns whatever store the owner currently holds, read through the cached Lazy
     * value.
     */
    override operator fun invoke(): ViewModelStore {
        return when (caseIndex) {
            0 -> {
                ownerLazy.value.viewModelStore
            }
            1 -> {
                ownerLazy.value.viewModelStore
            }
            2 -> {
                ownerLazy.value.viewModelStore
            }
            3 -> {
                ownerLazy.value.viewModelStore
            }
            4 -> {
                ownerLazy.value.viewModelStore
            }
            5 -> {
                ownerLazy.value.viewModelStore
            }
            6 -> {
                ownerLazy.value.viewModelStore
            }
            7 -> {
                ownerLazy.value.viewModelStore
            }
            8 -> {
                ownerLazy.value.viewModelStore
            }
            else -> {
                ownerLazy.value.viewModelStore
            }
        }
    }
}
