/*
 * Binds a service and one text-to-image query into a suspend function that returns the raw
 * response when invoked.
 */
package app.auth

import app.data.remote.AnimeGeneratorApi
import retrofit2.Response
import com.evmerix.app.model.ResponseImage
import com.evmerix.app.model.BaseImageQuery.TextToImageQuery

class TextToImageQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: TextToImageQuery
) : suspend () -> Response<ResponseImage> {
    /**
     * Nothing is cached between calls.
     */
    override suspend fun invoke() = service.queryTextToImage(query)
}
