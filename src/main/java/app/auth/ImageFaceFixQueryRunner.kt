package app.auth

import app.data.remote.AnimeGeneratorApi
import com.evmerix.app.model.BaseImageQuery.ImageFaceFixQuery

/**
 * Binds one face-fix query to the service for invoke().
 */
class ImageFaceFixQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: ImageFaceFixQuery
) {
    /**
     * Returns the service result as is; exceptions are not caught here.
     */
    suspend operator fun invoke() = service.queryImageFaceFix(query)
}
