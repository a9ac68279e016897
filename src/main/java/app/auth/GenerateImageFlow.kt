package app.auth

import app.pricing.ModelCost
import app.state.BaseResult
import app.state.DefaultResult
import app.state.EmptyResult
import app.state.MessageResult
import app.subscription.executeApiCall
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.model.BaseImageQuery.EssentialImageQuery
import com.evmerix.app.model.BaseImageQuery.FluxQuery
import com.evmerix.app.model.BaseImageQuery.ImageEnhancementQuery
import com.evmerix.app.model.BaseImageQuery.ImageFaceFixQuery
import com.evmerix.app.model.BaseImageQuery.ImageToImageQuery
import com.evmerix.app.model.BaseImageQuery.LegacyEssentialImageQuery
import com.evmerix.app.model.BaseImageQuery.TextToImageQuery
import com.evmerix.app.model.ResponseImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * A reactive flow that generates images based on the provided query.
 *
 * @property query The base image query containing generation parameters
 * @property repository The repository that handles the actual image generation
 * @property sessionId The session ID whose balance pays for the generation
 */
class GenerateImageFlow(
    private val query: BaseImageQuery,
    private val repository: ImageGenerationRepository,
    private val sessionId: String
) : Flow<BaseResult> {
    /**
     * Collects the flow producing BaseResult objects
     * 
     * @param collector FlowCollector that processes BaseResult objects
     */
    override suspend fun collect(collector: FlowCollector<BaseResult>) {
        // First emit an empty result
        collector.emit(EmptyResult())

        // Calculate cost based on query type (model code 1..7)
        val cost = ModelCost.costOf(
            when (query) {
                is FluxQuery -> 1
                is EssentialImageQuery -> 2
                is LegacyEssentialImageQuery -> 3
                is TextToImageQuery -> 4
                is ImageEnhancementQuery -> 5
                is ImageFaceFixQuery -> 6
                is ImageToImageQuery -> 7
            }
        )

        // Check if session has enough balance before starting generation
        if (!repository.creditRepository.hasEnough(sessionId, cost)) {
            // This is only a check. Nothing is deducted until a non-null image comes back, so a
            // failed generation costs nothing. An ImageFaceFixQuery, for example, is priced by
            // ModelCost.costOf(6). Collectors have already received EmptyResult here.
            collector.emit(MessageResult(null, "Insufficient balance to generate image"))
            return
        }

        Timber.tag("ImageGenerationRepository").d("image query: $query")
        // Get the result from the appropriate query handler
        val result = when (query) {
            is FluxQuery -> executeApiCall(FluxQueryRunner(repository.api, query))
            is EssentialImageQuery -> executeApiCall(EssentialImageQueryRunner(repository.api, query))
            is LegacyEssentialImageQuery -> executeApiCall(LegacyEssentialImageQueryRunner(repository.api, query))
            is TextToImageQuery -> executeApiCall(TextToImageQueryRunner(repository.api, query))
            is ImageEnhancementQuery -> executeApiCall(ImageEnhancementQueryRunner(repository.api, query))
            is ImageFaceFixQuery -> executeApiCall(ImageFaceFixQueryRunner(repository.api, query))
            is ImageToImageQuery -> executeApiCall(ImageToImageQueryRunner(repository.api, query))
        }

        // Results that are not DefaultResult, such as errors from executeApiCall, skip deduction
        // and moderation and are emitted unchanged below.
        if (result is DefaultResult) {
            // A successful result without image data is an error
            val response = (result.payload as ResponseImage?)

            if (response == null) {
                collector.emit(MessageResult(null, "Generated image data is null"))
                return
            } else {
                // The balance may have changed since the check above. If deduction fails now, the
                // generated image is dropped and only a message is emitted. Deduction comes before
                // moderation, so flagged images are still paid for.
                if (!repository.creditRepository.tryDeduct(sessionId, cost)) {
                    collector.emit(MessageResult(null, "Failed to deduct balance"))
                    return
                }
            }

            try {
                val moderation = repository.moderator.moderate(response.image)
                // A rejected image is still emitted as DefaultResult with isViolent set, so
                // collectors must check the flag rather than the result type.
                if (!moderation.isAcceptable) {
                    // Return the image flagged as a content violation
                    collector.emit(DefaultResult(0, ResponseImage(
                        image = response.image,
                        cost = response.cost,
                        isModerationFailed = true,
                        moderationMessage = moderation.reason ?: "Content violated our policies"
                    )))
                    // Returning here keeps the unmarked original result from also being emitted.
                    return
                }
            } catch (e: Exception) {
                // Any moderation failure marks the image as a violation instead of passing it
                // through.
                Timber.e(e, "Moderation failed")
                // Without a moderation verdict the image is treated as flagged
                collector.emit(DefaultResult(0, ResponseImage(
                    image = response.image,
                    cost = response.cost,
                    isModerationFailed = true,
                    moderationMessage = "Content could not be verified"
                )))
                return
            }
        }

        // This line is reached only for accepted images and for results that were never
        // DefaultResult.
        Timber.tag("ImageGenerationRepository").d("Result: %s", result)
        // Emit the final result
        collector.emit(result)
    }
}
