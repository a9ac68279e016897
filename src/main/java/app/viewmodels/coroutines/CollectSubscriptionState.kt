/*
 * Collects the view model's subscriptionStateFlow as a coroutine block. Each emitted value is
 * handed to a SubscriptionStateCollector bound to the same view model. The call stays suspended
 * for as long as the collection runs.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CollectSubscriptionState(private val viewModel: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as a coroutine block: `launch(scope, ..., CollectSubscriptionState(viewModel, null))`. */
    constructor(viewModel: SubscriptionViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored, so both entry points run the same collection.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        viewModel.subscriptionStateFlow.collect(SubscriptionStateCollector(viewModel))
    }
}
