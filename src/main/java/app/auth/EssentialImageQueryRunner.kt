package app.auth

import app.data.remote.AnimeGeneratorApi
import com.evmerix.app.model.BaseImageQuery.EssentialImageQuery

/**
 * Binds one query to the service so callers run it through invoke().
 */
class EssentialImageQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: EssentialImageQuery
) {
    /**
     * Returns whatever the service call returns; exceptions are not caught here.
     */
    suspend operator fun invoke() = service.queryEssentialImage(query)
}
