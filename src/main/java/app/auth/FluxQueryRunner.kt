/*
 * Holds a service and one Flux query as a suspend function that sends the request when invoked.
 */
package app.auth

import app.data.remote.AnimeGeneratorApi
import retrofit2.Response
import com.evmerix.app.model.ResponseImage
import com.evmerix.app.model.BaseImageQuery.FluxQuery

class FluxQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: FluxQuery
) : suspend () -> Response<ResponseImage> {
    /**
     * Each call repeats the request.
     */
    override suspend fun invoke() = service.queryFlux(query)
}
