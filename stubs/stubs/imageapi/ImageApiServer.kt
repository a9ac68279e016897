// Loopback replacement of the image-generation REST API (the getimg.ai-style API behind
// app.data.remote.AnimeGeneratorApi), on okhttp's MockWebServer: not the service's code. It serves
// the interface's paths under /v1/ and answers each call with an image made from the request: the
// requested width and height (for image-to-image and the enhancements: the input picture's size
// unless a size is given), a colour derived from the prompt (the enhancements redraw the input
// picture), encoded as the asked output_format (png or jpeg), returned as a URL on this same server
// (response_format "url") or inline base64 (response_format "b64"). It checks the API key the way the
// app sends it: "Authorization: Bearer <key>". Start it with ImageApiServer.start() (or
// startForApp(), which also sets the app's setting "imageapi.baseUrl").
package stubs.imageapi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

object ImageApiServer {
    /** The key the Appwrite stand-in hands out for the GETIMG service. */
    const val DEFAULT_API_KEY = "local-getimg-key"
    /** The app's setting for the image API's base URL (read in app/di/SwitchingProvider). */
    const val BASE_URL_PROPERTY = "imageapi.baseUrl"

    private var server: MockWebServer? = null

    /** The running server's dispatcher (its served images and request log), or null. */
    @JvmStatic
    var dispatcher: ImageApiDispatcher? = null
        private set

    /** Starts the server on a loopback port and returns its base URL (".../v1/"). */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(apiKey: String = DEFAULT_API_KEY): String {
        stop()
        val dispatcher = ImageApiDispatcher(apiKey)
        val server = MockWebServer()
        server.dispatcher = dispatcher
        server.start()
        this.server = server
        this.dispatcher = dispatcher
        return server.url("/v1/").toString()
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

/** One picture in a reply: its pixels, how it is encoded and what the call cost. */
private class Generated(val image: BufferedImage, val format: String, val cost: Double, val seed: Int)

private class ApiError(val status: Int, val type: String, message: String) : Exception(message)

class ImageApiDispatcher(private val apiKey: String) : Dispatcher() {

    /** Served pictures by file name ("<id>-<prompt words>.<ext>"). */
    private val images = ConcurrentHashMap<String, ByteArray>()
    private val nextId = AtomicInteger(1)
    private val gson = Gson()

    /** "METHOD path" of every request, in order (for tests). */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        requests += "${request.method} $path"
        return try {
            when {
                path.startsWith("/images/") && request.method == "GET" -> servedImage(path.removePrefix("/images/"))
                path.startsWith("/v1/") -> generate(request, path.removePrefix("/v1/"))
                else -> throw ApiError(404, "not_found", "Unknown path $path")
            }
        } catch (e: ApiError) {
            json(e.status, mapOf("error" to mapOf("message" to e.message, "type" to e.type)))
        }
    }

    private fun servedImage(name: String): MockResponse {
        val bytes = images[name] ?: throw ApiError(404, "not_found", "No image $name")
        val type = if (name.endsWith(".jpeg")) "image/jpeg" else "image/png"
        return MockResponse().setResponseCode(200).setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    private fun generate(request: RecordedRequest, endpoint: String): MockResponse {
        if (endpoint !in ENDPOINTS) throw ApiError(404, "not_found", "Unknown endpoint $endpoint")
        if (request.method != "POST") throw ApiError(405, "method_not_allowed", "Use POST")
        if (request.getHeader("Authorization") != "Bearer $apiKey") throw ApiError(401, "unauthorized", "Invalid or missing API key")
        val body = try {
            JsonParser.parseString(request.body.readUtf8()).asJsonObject
        } catch (e: Exception) {
            throw ApiError(400, "invalid_request", "Body must be a JSON object")
        }
        val format = body.text("output_format") ?: "png"
        if (format != "png" && format != "jpeg") throw ApiError(400, "invalid_request", "output_format must be png or jpeg")
        val responseFormat = body.text("response_format") ?: "url"
        if (responseFormat != "url" && responseFormat != "b64") throw ApiError(400, "invalid_request", "response_format must be url or b64")

        val generated = when (endpoint) {
            "enhancements/upscale" -> {
                val input = body.picture()
                val scale = body.number("scale")?.toInt() ?: 1
                if (scale !in 1..4) throw ApiError(400, "invalid_request", "scale must be 1 to 4")
                redraw(input, input.width * scale, input.height * scale, format, 0.002)
            }
            "enhancements/face-fix" -> body.picture().let { redraw(it, it.width, it.height, format, 0.002) }
            "stable-diffusion/image-to-image" -> {
                val input = body.picture()
                val width = body.int("width") ?: input.width
                val height = body.int("height") ?: input.height
                painted(body.prompt(), width, height, format, body.int("steps"))
            }
            "essential-v2/text-to-image" -> {
                val (width, height) = sizeOf(body.text("aspect_ratio") ?: "1:1")
                painted(body.prompt(), width, height, format, null)
            }
            else -> painted(body.prompt(), body.required("width"), body.required("height"), format, body.int("steps"))
        }
        val bytes = encode(generated.image, generated.format)
        val reply = linkedMapOf<String, Any>()
        if (responseFormat == "url") {
            val name = "${nextId.getAndIncrement()}-${slug(body.text("prompt"))}.${generated.format}"
            images[name] = bytes
            reply["url"] = request.requestUrl!!.newBuilder().encodedPath("/images/$name").query(null).build().toString()
        } else {
            reply["image"] = Base64.getEncoder().encodeToString(bytes)
        }
        reply["seed"] = generated.seed
        reply["cost"] = generated.cost
        return json(200, reply)
    }

    /** A picture of the prompt's colour. */
    private fun painted(prompt: String, width: Int, height: Int, format: String, steps: Int?): Generated {
        checkSize(width, height)
        val digest = MessageDigest.getInstance("SHA-256").digest(prompt.toByteArray())
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = colorOf(prompt)
        graphics.fillRect(0, 0, width, height)
        graphics.dispose()
        val seed = ((digest[3].toInt() and 0xff) shl 16) or ((digest[4].toInt() and 0xff) shl 8) or (digest[5].toInt() and 0xff)
        return Generated(image, format, costOf(width, height, 0.001 * (steps ?: 4)), seed)
    }

    /** The input picture drawn at the given size. */
    private fun redraw(input: BufferedImage, width: Int, height: Int, format: String, rate: Double): Generated {
        checkSize(width, height)
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
        graphics.drawImage(input, 0, 0, width, height, null)
        graphics.dispose()
        return Generated(image, format, costOf(width, height, rate), 0)
    }

    private fun checkSize(width: Int, height: Int) {
        if (width !in MIN_SIDE..MAX_SIDE || height !in MIN_SIDE..MAX_SIDE)
            throw ApiError(400, "invalid_request", "width and height must be $MIN_SIDE to $MAX_SIDE")
    }

    private fun costOf(width: Int, height: Int, ratePerMegapixel: Double) =
        Math.round(width.toDouble() * height / 1_000_000 * ratePerMegapixel * 1_000_000) / 1_000_000.0

    private fun encode(image: BufferedImage, format: String): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()

    private fun json(status: Int, body: Any) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.number(name: String): Double? = get(name)?.takeUnless { it.isJsonNull }?.asDouble
    private fun JsonObject.int(name: String): Int? = number(name)?.toInt()
    private fun JsonObject.required(name: String): Int = int(name) ?: throw ApiError(400, "invalid_request", "$name is required")

    private fun JsonObject.prompt(): String =
        text("prompt")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "invalid_request", "prompt is required")

    /** The request's base64 picture ("image"), decoded. */
    private fun JsonObject.picture(): BufferedImage {
        val data = text("image") ?: throw ApiError(400, "invalid_request", "image is required")
        return try {
            ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(data.substringAfter("base64,"))))
        } catch (e: Exception) {
            null
        } ?: throw ApiError(400, "invalid_request", "image is not a readable picture")
    }

    companion object {
        const val MIN_SIDE = 64
        const val MAX_SIDE = 2048

        /** Paths under /v1/ (one per AnimeGeneratorApi call). */
        val ENDPOINTS = setOf(
            "flux-schnell/text-to-image", "essential-v2/text-to-image", "essential/text-to-image",
            "stable-diffusion-xl/text-to-image", "enhancements/upscale", "enhancements/face-fix",
            "stable-diffusion/image-to-image",
        )

        /** The colour a prompt gets: the first three bytes of its SHA-256. */
        @JvmStatic
        fun colorOf(prompt: String): Color {
            val digest = MessageDigest.getInstance("SHA-256").digest(prompt.toByteArray())
            return Color(digest[0].toInt() and 0xff, digest[1].toInt() and 0xff, digest[2].toInt() and 0xff)
        }

        /** Width and height for an aspect ratio "w:h": the long side 1024, the other rounded to 8. */
        @JvmStatic
        fun sizeOf(aspectRatio: String): Pair<Int, Int> {
            val parts = aspectRatio.split(":").mapNotNull { it.trim().toIntOrNull() }
            if (parts.size != 2 || parts.any { it <= 0 }) throw ApiError(400, "invalid_request", "aspect_ratio must be w:h")
            val (w, h) = parts
            return if (w >= h) 1024 to (1024 * h / w + 4) / 8 * 8 else (1024 * w / h + 4) / 8 * 8 to 1024
        }

        /** A few prompt words for the picture's file name, so links say what they show. */
        private fun slug(prompt: String?): String =
            (prompt ?: "image").lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }
                .joinToString("-").take(40).trimEnd('-').ifEmpty { "image" }
    }
}
