/*
 * Checks an image URL with Cloud Vision SafeSearch and turns the answer into a ModerationResult.
 * The API key is read from the ServiceHub under CLOUD_VISION, and one request asks for a single
 * SAFE_SEARCH_DETECTION result. A missing annotation passes, while errors reject.
 */
package app.backend

import app.data.remote.GoogleVisionApi
import com.evmerix.app.model.Feature
import com.evmerix.app.model.Image
import com.evmerix.app.model.ImageRequest
import com.evmerix.app.model.ModerationResult
import com.evmerix.app.model.Source
import com.evmerix.app.model.VisionRequest
import kotlin.coroutines.cancellation.CancellationException

class ImageModerator(
    private val service: ServiceHub,
    private val visionApi: GoogleVisionApi
) {

    suspend fun moderate(imageUrl: String): ModerationResult {
        return try {
            // The cast throws if the stored value is not a String, which reaches the generic catch
            // and rejects the image.
            val apiKey = service.getValue(ServiceType.CLOUD_VISION) as String
            val visionRequest = VisionRequest(
                requests = listOf(
                    ImageRequest(
                        image = Image(Source(imageUrl)),
                        features = listOf(Feature(type = "SAFE_SEARCH_DETECTION", maxResults = 1))
                    )
                )
            )

            val response = visionApi.annotate(apiKey, visionRequest)
            val safeSearchAnnotation = response.responses.firstOrNull()?.safeSearchAnnotation

            if (safeSearchAnnotation != null) {
                // Only an adult rating of exactly VERY_LIKELY rejects; LIKELY, for example, is
                // accepted.
                val isUnsafe = listOf("VERY_LIKELY").contains(safeSearchAnnotation.adult)
                ModerationResult(
                    isAcceptable = !isUnsafe,
                    reason = if (isUnsafe) "Content violates community guidelines" else null
                )
            } else {
                // An empty responses list or a response without an annotation counts as
                // acceptable.
                ModerationResult(isAcceptable = true, reason = null)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming a rejection.
            throw e
        } catch (e: Exception) {
            // Every other failure rejects the image and carries the exception message in the
            // reason.
            ModerationResult(isAcceptable = false, reason = "Moderation service error: ${e.message}")
        }
    }
}
