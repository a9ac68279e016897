/*
 * Collects the repository's subscriptionState flow as a coroutine block. Every emission goes to
 * the shared SubscriptionStateLogger instance. The call suspends for the lifetime of the
 * collection.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SubscriptionFlowCollector(private val viewModel: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as a coroutine block: `launch(scope, ..., SubscriptionFlowCollector(viewModel, null))`. */
    constructor(viewModel: SubscriptionViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        // This reads the repository's flow directly rather than the view model's flows. Every
        // launch feeds the same logger object.
        viewModel.subscriptionRepository.subscriptionState.collect(SubscriptionStateLogger.instance)
    }
}
