package app.auth

import app.data.remote.AnimeGeneratorApi
import com.evmerix.app.model.BaseImageQuery.ImageEnhancementQuery

/**
 * Binds one enhancement query to the service for invoke().
 */
class ImageEnhancementQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: ImageEnhancementQuery
) {
    /**
     * Returns the service result as is; exceptions are not caught here.
     */
    suspend operator fun invoke() = service.queryImageEnhancement(query)
}
