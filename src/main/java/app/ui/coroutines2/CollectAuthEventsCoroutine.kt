/*
 * Feeds each auth state value from the fragment's AuthViewModel to a UiEventCollector made with
 * 15.
 */
package app.ui.coroutines2

import app.flow.UiEventCollector

suspend fun collectAuthEvents(fragment: ImagesFragment) {
    val authViewModel =
        fragment.authViewModel
    authViewModel.authState.collect(UiEventCollector(15, fragment))
}
