/*
 * Sends a new cost for the given prompt to the repository and changes no view model state.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.ImageCostViewModel

class UpdateImageCostCoroutine(
    private val model: ImageCostViewModel,
    private val prompt: String,
    private val newCost: Double
) {
    suspend fun run() {
        model.repository.updateImageCost(prompt, newCost)
    }
}
