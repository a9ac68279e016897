/*
 * Pushes one prompt string into the view model's prompt state by suspending on emit.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.PromptViewModel

class EmitPromptCoroutine(
    private val model: PromptViewModel,
    private val prompt: String
) {
    suspend fun run() {
        model.promptState.emit(prompt)
    }
}
