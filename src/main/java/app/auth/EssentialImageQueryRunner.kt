/*
 * Wraps a service and one essential-image query as a suspend function that sends the request when
 * invoked.
 */
package app.auth

import app.data.remote.AnimeGeneratorApi
import retrofit2.Response
import com.evmerix.app.model.ResponseImage
import com.evmerix.app.model.BaseImageQuery.EssentialImageQuery

class EssentialImageQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: EssentialImageQuery
) : suspend () -> Response<ResponseImage> {
    /**
     * Nothing is cached, so each call repeats the request.
     */
    override suspend fun invoke() = service.queryEssentialImage(query)
}
