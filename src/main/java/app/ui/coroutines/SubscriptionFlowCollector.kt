package app.ui.coroutines

internal suspend fun subscriptionFlowCollector(fragment: ChoiceFragment) {
    var viewModel = fragment.viewModel.value
    // Every plan state is handed to UiEventCollector while this coroutine stays suspended.
    viewModel.planStateFlow.collect(UiEventCollector(7, fragment))
}
