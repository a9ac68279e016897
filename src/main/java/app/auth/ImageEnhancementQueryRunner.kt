/*
 * Turns a service and one image-enhancement query into a suspend function, so the request waits
 * until invoked.
 */
package app.auth

import app.data.remote.AnimeGeneratorApi
import retrofit2.Response
import com.evmerix.app.model.ResponseImage
import com.evmerix.app.model.BaseImageQuery.ImageEnhancementQuery

class ImageEnhancementQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: ImageEnhancementQuery
) : suspend () -> Response<ResponseImage> {
    /**
     * No result is kept, so each call sends the query again.
     */
    override suspend fun invoke() = service.queryImageEnhancement(query)
}
