/*
 * Collects the fragment's generation state flow and hands every emitted value to a
 * ResultStateCollector for the same fragment.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.ResultFragment

class GenerationStateObserver(
    private val fragment: ResultFragment
) {

    suspend fun observe() {
        val viewModel = fragment.generationViewModel
        viewModel.generationStateFlow.collect(
            ResultStateCollector(fragment)
        )
    }

}
