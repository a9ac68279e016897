package app.ui.coroutines

import android.text.Editable
import android.view.View
import com.evmerix.app.ui.fragments.ExplorePromptFragment
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal suspend fun searchQueryDebouncer(fragment: ExplorePromptFragment, text: Editable?) {
    try {
        // If cancellation arrives during this wait, no query is emitted.
        ImageBindingAdapters.delayFor(fragment.debounceDelayMs)
        // A null text emits nothing.
        text?.toString()?.let { query ->
            fragment.isViewDestroyed = true
            var binding = fragment.appBidding!!
            binding.retryButton.visibility = View.GONE
            var viewModel = fragment.promptViewModel.value
            viewModel.emitPrompt(query)
        }
    } catch (e: CancellationException) {
        Timber.d("Search cancelled")
    } finally {
        // This is reset on every exit, including cancellation and errors.
        fragment.isViewDestroyed = false
    }
}
