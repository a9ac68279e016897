package app.auth

import app.data.remote.AnimeGeneratorApi
import com.evmerix.app.model.BaseImageQuery.TextToImageQuery

/**
 * Binds one text-to-image query to the service for invoke().
 */
class TextToImageQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: TextToImageQuery
) {
    /**
     * Returns the service result as is; exceptions are not caught here.
     */
    suspend operator fun invoke() = service.queryTextToImage(query)
}
