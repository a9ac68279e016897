package app.auth

import app.data.remote.AnimeGeneratorApi
import com.evmerix.app.model.BaseImageQuery.LegacyEssentialImageQuery

/**
 * Binds one legacy essential query to the service for invoke().
 */
class LegacyEssentialImageQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: LegacyEssentialImageQuery
) {
    /**
     * Returns the service result as is; exceptions are not caught here.
     */
    suspend operator fun invoke() = service.queryLegacyEssentialImage(query)
}
