package app.auth

import app.backend.ImageModerator
import app.data.remote.AnimeGeneratorApi
import app.state.BaseResult
import com.evmerix.app.model.BaseImageQuery
import kotlinx.coroutines.flow.Flow

/**
 * Generates images through the image API: credits are checked before and taken after, and each
 * image is moderated (see [GenerateImageFlow]).
 */
class ImageGenerationRepository(
    val api: AnimeGeneratorApi,
    val creditRepository: CreditRepository,
    val moderator: ImageModerator
) {
    fun generateImage(query: BaseImageQuery, userId: String): Flow<BaseResult> =
        GenerateImageFlow(query, this, userId)
}
