package app.viewmodels.coroutines

import app.state.RestoreIdle
import com.evmerix.app.viewmodels.ImageGenerationViewModel

class LoadPromptsCoroutine(
    private val model: ImageGenerationViewModel,
    private val category: String
) {
    suspend fun run() {
        model.generator.creditRepository.addBalance(category, 1)
        // Idle is set only after addBalance returns; a throw skips it.
        model.generationState.value = RestoreIdle.INSTANCE
    }
}
