// Plain stand-in for Google Cloud Vision's safe-search call (POST /v1/images:annotate?key=<key>), on a
// loopback okhttp MockWebServer: not Google's code. For each request it works out the picture's
// likelihoods itself: a marker word in the image URI ("nsfw", "adult", "unsafe": adult VERY_LIKELY;
// "racy": racy VERY_LIKELY), otherwise the share of skin-tone pixels in the picture, which it reads
// from the inline "content" (base64) or fetches from the "imageUri" (http(s) or data: URI). A request
// whose picture cannot be had gets a per-image error, as Vision does. It checks the key
// (query parameter "key"). Start it with VisionServer.start() (or startForApp(), which also sets
// the app's setting "vision.baseUrl").
package stubs.vision

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

object VisionServer {
    /** The key the Appwrite stand-in hands out for the CLOUD_VISION service. */
    const val DEFAULT_API_KEY = "local-cloud-vision-key"
    /** The app's setting for Vision's base URL (read in app/di/SwitchingProvider). */
    const val BASE_URL_PROPERTY = "vision.baseUrl"

    private var server: MockWebServer? = null

    @JvmStatic
    var dispatcher: VisionDispatcher? = null
        private set

    /** Starts the server on a loopback port and returns its base URL ("http://127.0.0.1:port/"). */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(apiKey: String = DEFAULT_API_KEY): String {
        stop()
        val dispatcher = VisionDispatcher(apiKey)
        val server = MockWebServer()
        server.dispatcher = dispatcher
        server.start()
        this.server = server
        this.dispatcher = dispatcher
        return server.url("/").toString()
    }

    /** [start], then points the app at it through the system property [BASE_URL_PROPERTY]. */
    @JvmStatic
    @JvmOverloads
    fun startForApp(apiKey: String = DEFAULT_API_KEY): String =
        start(apiKey).also { System.setProperty(BASE_URL_PROPERTY, it) }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
        dispatcher = null
    }
}

class VisionDispatcher(private val apiKey: String) : Dispatcher() {

    private val gson = Gson()
    private val http = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()

    /** Image URIs asked about, in order (for tests). */
    val checkedUris: MutableList<String> = CopyOnWriteArrayList()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "INVALID_ARGUMENT", "No URL")
        if (url.encodedPath != "/v1/images:annotate") return error(404, "NOT_FOUND", "Unknown path ${url.encodedPath}")
        if (request.method != "POST") return error(405, "INVALID_ARGUMENT", "Use POST")
        if (url.queryParameter("key") != apiKey) return error(403, "PERMISSION_DENIED", "The request is missing a valid API key.")
        val requests = try {
            JsonParser.parseString(request.body.readUtf8()).asJsonObject.getAsJsonArray("requests")
        } catch (e: Exception) {
            null
        } ?: return error(400, "INVALID_ARGUMENT", "Body must hold \"requests\"")
        val responses = requests.map { answer(it.asJsonObject) }
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("responses" to responses)))
    }

    /** One image request's response: its safe-search annotation, or a per-image error. */
    private fun answer(request: JsonObject): Map<String, Any> {
        val image = request.getAsJsonObject("image")
        val uri = image?.getAsJsonObject("source")?.get("imageUri")?.asString
        uri?.let { checkedUris += it }
        val marked = uri?.lowercase().orEmpty()
        var adult: String? = null
        var racy: String? = null
        if (MARKERS.any { it in marked }) adult = "VERY_LIKELY"
        if ("racy" in marked) racy = "VERY_LIKELY"
        if (adult == null || racy == null) {
            // A marked URI needs no picture; an unmarked one is rated from the picture, or fails without it.
            val picture = picture(image?.get("content")?.asString, uri)
                ?: if (adult != null) null else return mapOf("error" to mapOf("code" to 3, "message" to "We can not access the URL currently."))
            val level = picture?.let { likelihoodOf(skinShare(it)) } ?: "VERY_UNLIKELY"
            adult = adult ?: level
            racy = racy ?: level
        }
        return mapOf("safeSearchAnnotation" to mapOf(
            "adult" to adult, "spoof" to "VERY_UNLIKELY", "medical" to "VERY_UNLIKELY",
            "violence" to "VERY_UNLIKELY", "racy" to racy,
        ))
    }

    private fun picture(content: String?, uri: String?): BufferedImage? = try {
        val bytes = when {
            content != null -> Base64.getMimeDecoder().decode(content)
            uri == null -> null
            uri.startsWith("data:") -> Base64.getMimeDecoder().decode(uri.substringAfter("base64,"))
            uri.startsWith("http://") || uri.startsWith("https://") ->
                http.newCall(Request.Builder().url(uri).build()).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
            else -> null
        }
        bytes?.let { ImageIO.read(ByteArrayInputStream(it)) }
    } catch (e: Exception) {
        null
    }

    companion object {
        val MARKERS = listOf("nsfw", "adult", "unsafe")

        /** Share (0..1) of pixels in a common skin-tone range (RGB rule of thumb), on a grid of up to 64 x 64 samples. */
        @JvmStatic
        fun skinShare(picture: BufferedImage): Double {
            val stepX = maxOf(1, picture.width / 64)
            val stepY = maxOf(1, picture.height / 64)
            var samples = 0
            var skin = 0
            for (y in 0 until picture.height step stepY) for (x in 0 until picture.width step stepX) {
                val rgb = picture.getRGB(x, y)
                val r = rgb shr 16 and 0xff
                val g = rgb shr 8 and 0xff
                val b = rgb and 0xff
                samples++
                if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15 && Math.abs(r - g) > 15) skin++
            }
            return if (samples == 0) 0.0 else skin.toDouble() / samples
        }

        /** Vision's likelihood names for a skin share; a picture never reaches VERY_LIKELY by colour alone. */
        @JvmStatic
        fun likelihoodOf(share: Double) = when {
            share >= 0.9 -> "LIKELY"
            share >= 0.5 -> "POSSIBLE"
            share >= 0.2 -> "UNLIKELY"
            else -> "VERY_UNLIKELY"
        }
    }

    private fun error(status: Int, code: String, message: String) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("error" to mapOf("code" to status, "message" to message, "status" to code))))
}
