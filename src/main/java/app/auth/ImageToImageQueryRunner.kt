package app.auth

import app.data.remote.AnimeGeneratorApi
import com.evmerix.app.model.BaseImageQuery.ImageToImageQuery

/**
 * Binds one image-to-image query to the service for invoke().
 */
class ImageToImageQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: ImageToImageQuery
) {
    /**
     * Returns the service result as is; exceptions are not caught here.
     */
    suspend operator fun invoke() = service.queryImageToImage(query)
}
