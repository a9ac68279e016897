package app.auth

import app.data.remote.ImageQueryService
import com.evmerix.app.model.BaseImageQuery.ImageEnhancementQuery

/**
 * Binds one enhancement query to the service for invoke().
 */
class ImageEnhancementQueryRunner(
    private val service: ImageQueryService,
    private val query: ImageEnhancementQuery
) {
    /**
     * Returns the service result as is; exceptions are not caught here.
     */
    suspend operator fun invoke() = service.queryImageEnhancement(query)
}
