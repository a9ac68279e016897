/*
 * Waits the fragment's debounce interval, then hides the retry button and stores the text in the
 * prompt view model's promptState; cancellation is logged and swallowed.
 */
package app.ui.coroutines

import android.text.Editable
import kotlinx.coroutines.delay
import android.view.View
import com.evmerix.app.ui.fragments.ExplorePromptFragment
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal suspend fun searchQueryDebouncer(fragment: ExplorePromptFragment, text: Editable?) {
    try {
        delay(fragment.searchDebounceMillis)
        // A null Editable skips the update, and binding!! requires the view to still exist when
        // the delay ends.
        text?.toString()?.let { query ->
            var binding = fragment.binding!!
            binding.retryButton.visibility = View.GONE
            var viewModel = fragment.promptViewModel
            viewModel.promptState.value = query
        }
    } catch (e: CancellationException) {
        Timber.d("Search cancelled")
    }
}
