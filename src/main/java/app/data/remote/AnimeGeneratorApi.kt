package app.data.remote

import com.evmerix.app.model.BaseImageQuery.EssentialImageQuery
import com.evmerix.app.model.BaseImageQuery.FluxQuery
import com.evmerix.app.model.BaseImageQuery.ImageEnhancementQuery
import com.evmerix.app.model.BaseImageQuery.ImageFaceFixQuery
import com.evmerix.app.model.BaseImageQuery.ImageToImageQuery
import com.evmerix.app.model.BaseImageQuery.LegacyEssentialImageQuery
import com.evmerix.app.model.BaseImageQuery.TextToImageQuery
import com.evmerix.app.model.ResponseImage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface of the image-generation REST API (base URL `https://api.getimg.ai/v1/`, or the
 * system property `imageapi.baseUrl`; see `app/di/SwitchingProvider`, id 13). The OkHttp client of
 * id 14 adds the `Authorization: Bearer` key. Each call posts one query as JSON and answers the
 * image (`url`) and its `cost`. The query runners in `app/auth` call it.
 */
interface AnimeGeneratorApi {
    @POST("flux-schnell/text-to-image")
    suspend fun queryFlux(@Body query: FluxQuery): Response<ResponseImage>

    @POST("essential-v2/text-to-image")
    suspend fun queryEssentialImage(@Body query: EssentialImageQuery): Response<ResponseImage>

    @POST("essential/text-to-image")
    suspend fun queryLegacyEssentialImage(@Body query: LegacyEssentialImageQuery): Response<ResponseImage>

    @POST("stable-diffusion-xl/text-to-image")
    suspend fun queryTextToImage(@Body query: TextToImageQuery): Response<ResponseImage>

    @POST("enhancements/upscale")
    suspend fun queryImageEnhancement(@Body query: ImageEnhancementQuery): Response<ResponseImage>

    @POST("enhancements/face-fix")
    suspend fun queryImageFaceFix(@Body query: ImageFaceFixQuery): Response<ResponseImage>

    @POST("stable-diffusion/image-to-image")
    suspend fun queryImageToImage(@Body query: ImageToImageQuery): Response<ResponseImage>
}
