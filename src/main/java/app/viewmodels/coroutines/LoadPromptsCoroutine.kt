package app.viewmodels.coroutines

import states.GenerationIdle
import com.evmerix.app.viewmodels.ImageGenerationViewModel

class LoadPromptsCoroutine(
    private val model: ImageGenerationViewModel,
    private val category: String
) {
    suspend fun run() {
        model.generator.promptSource.loadInitialPrompts(category, 1)
        // Idle is set only after loadInitialPrompts returns; a throw skips it.
        model.generationState.value = GenerationIdle
    }
}
