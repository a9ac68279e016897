/*
 * Defers one face-fix query against the service behind a suspend function that returns the raw
 * response.
 */
package app.auth

import app.data.remote.AnimeGeneratorApi
import retrofit2.Response
import com.evmerix.app.model.ResponseImage
import com.evmerix.app.model.BaseImageQuery.ImageFaceFixQuery

class ImageFaceFixQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: ImageFaceFixQuery
) : suspend () -> Response<ResponseImage> {
    /**
     * Each invocation issues the call again.
     */
    override suspend fun invoke() = service.queryImageFaceFix(query)
}
