/*
 * Starts image generation for a user and query, resets the generation state first, then passes
 * every generator event to the view model.
 */
package app.viewmodels.coroutines

import app.state.RestoreSuccess
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.viewmodels.ImageGenerationViewModel

class GenerateImagesCoroutine(
    private val model: ImageGenerationViewModel,
    private val userId: String,
    private val query: BaseImageQuery
) {
    suspend fun run() {
        model.generationState.value = RestoreSuccess.INSTANCE

        // There is no try block, so a failure here propagates to the caller.
        model.generator.generateImage(
            query = query,
            userId = userId
        ).collect { event ->
            model.setGenerationState(event)
        }
    }
}
