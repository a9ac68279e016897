package app.data.remote

import com.evmerix.app.model.VisionRequest
import com.evmerix.app.model.VisionResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of Google Cloud Vision (base URL `https://vision.googleapis.com/`, or the
 * system property `vision.baseUrl`; see `app/di/SwitchingProvider`, id 17). `ImageModerator` runs
 * the safe-search check through [annotate]; the API key travels as the `key` query parameter.
 */
interface GoogleVisionApi {
    @POST("v1/images:annotate")
    suspend fun annotate(@Query("key") apiKey: String, @Body request: VisionRequest): VisionResponse
}
