package app.ui.coroutines

internal suspend fun subscriptionLifecycleCollector(fragment: SubscriptionFragment) {
    var state = fragment.viewLifecycleOwner
    // The fragment's view lifecycle owner, not the fragment itself, is passed as the lifecycle.
    NavHelper.collectFlow(state) { subscriptionFlowCollector(fragment) }
}
