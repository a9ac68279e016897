/*
 * Collects initStateFlow into UiEventCollector(6, this); the Nothing return type means it never
 * returns normally.
 */
package app.ui.coroutines

import app.flow.UiEventCollector
import com.evmerix.app.ui.fragments.InitializationErrorFragment

suspend fun InitializationErrorFragment.initializationErrorCollector(): Nothing =
    viewModel.initStateFlow.collect(UiEventCollector(6, this))
