/*
 * Holds a service and one legacy essential-image query as a suspend function, so the request waits
 * until invoked.
 */
package app.auth

import app.data.remote.AnimeGeneratorApi
import retrofit2.Response
import com.evmerix.app.model.ResponseImage
import com.evmerix.app.model.BaseImageQuery.LegacyEssentialImageQuery

class LegacyEssentialImageQueryRunner(
    private val service: AnimeGeneratorApi,
    private val query: LegacyEssentialImageQuery
) : suspend () -> Response<ResponseImage> {
    /**
     * Each call sends it again.
     */
    override suspend fun invoke() = service.queryLegacyEssentialImage(query)
}
