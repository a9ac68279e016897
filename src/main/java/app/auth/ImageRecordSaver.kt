package app.auth

import app.state.FailureResult
import app.state.SuccessResult

class ImageRecordSaver(
    private val cacheManager: ImageCacheManager,
    private val id: String,
    private val imageUrl: String,
    private val likes: Int,
    private val prompt: String,
    private val style: String,
    private val negativePrompt: String?,
    private val guidance: Double?,
    private val strength: Double?,
    private val steps: Int?
) {
    /**
     * Never throws: any Exception from the upload becomes FailureResult, and SuccessResult only
     * follows a completed upload.
     */
    suspend operator fun invoke() =
        try {
            cacheManager.repository.uploadImageToStorage(id, imageUrl, likes, prompt, style,
                negativePrompt.orEmpty(), guidance, strength, steps)
            SuccessResult
        } catch (e: Exception) {
            FailureResult(e)
        }
}
