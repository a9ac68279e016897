package app.auth

import app.data.remote.AnimeGeneratorApi
import com.evmerix.app.model.BaseImageQuery.FluxQuery

/**
 * Binds one Flux query to the service for invoke().
 */
class FluxQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: FluxQuery
) {
    /**
     * Returns the service result as is; exceptions are not caught here.
     */
    suspend operator fun invoke() = service.queryFlux(query)
}
