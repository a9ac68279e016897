/*
 * Collects the view model's subscriptionFlow as a coroutine block. Each emission goes to a
 * SubscriptionStatusCollector for the same view model. The call suspends until the collection
 * ends.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CollectUserState(private val viewModel: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as a coroutine block: `launch(scope, ..., CollectUserState(viewModel, null))`. */
    constructor(viewModel: SubscriptionViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is unused and only delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        viewModel.subscriptionFlow.collect(SubscriptionStatusCollector(viewModel))
    }
}
