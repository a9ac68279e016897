/*
 * Wraps a service and one image-to-image query as a suspend function that sends the request when
 * invoked.
 */
package app.auth

import app.data.remote.AnimeGeneratorApi
import retrofit2.Response
import com.evmerix.app.model.ResponseImage
import com.evmerix.app.model.BaseImageQuery.ImageToImageQuery

class ImageToImageQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: ImageToImageQuery
) : suspend () -> Response<ResponseImage> {
    /**
     * Each call sends the query again.
     */
    override suspend fun invoke() = service.queryImageToImage(query)
}
