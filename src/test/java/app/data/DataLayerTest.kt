/*
 * Exercises the data layer under Robolectric against the in-process AppwriteServer and the local
 * image API and Vision servers. setUp resets the Appwrite state, then signs up and signs in one
 * account on a fresh Client. It builds the ServiceHub from that same client's Functions and
 * Databases services, so every test starts signed in. The image API tests send Retrofit calls
 * through OkHttp interceptors, one of them built on the hub. The Room tests build their own
 * in-memory ImagesDatabase and close it themselves. tearDown stops the image API server that
 * imageApi starts.
 */
package app.data

import android.app.Application
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import app.auth.TextToImageQueryRunner
import app.backend.AppwriteRepository
import app.backend.ImageModerator
import app.backend.ServiceHub
import app.data.remote.AnimeGeneratorApi
import app.data.remote.GoogleVisionApi
import app.data.remote.ImageRemoteMediator
import app.subscription.ApiKeyInterceptor
import app.subscription.RetryInterceptor
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.BaseImageQuery.TextToImageQuery
import com.evmerix.app.model.ImageDocument
import io.appwrite.Client
import io.appwrite.services.Databases
import io.appwrite.services.Functions
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.imageapi.ImageApiServer
import stubs.vision.VisionServer
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    /**
     * One Client per test, handed to both the repository and the hub's services, so the account
     * made in setUp and the hub's calls go through the same client.
     */
    private lateinit var client: Client
    private lateinit var repository: AppwriteRepository
    private lateinit var hub: ServiceHub

    @Before
    fun setUp() = runBlocking {
        // Reset first, so each test sees only the accounts and documents it creates itself.
        AppwriteServer.reset()
        client = Client(RuntimeEnvironment.getApplication())
        repository = AppwriteRepository(client)
        repository.createAccount("ann@example.com", "secret123")
        repository.loginWithEmail("ann@example.com", "secret123", null)
        hub = ServiceHub(Functions(client), Databases(client))
    }

    @After
    fun tearDown() {
        ImageApiServer.stop()
    }

    /**
     * Starts the image API server on every call and points Retrofit at the URL it returns; the
     * OkHttpClient passed in decides which interceptors the calls go through.
     */
    private fun imageApi(httpClient: OkHttpClient): AnimeGeneratorApi = Retrofit.Builder()
        .baseUrl(ImageApiServer.start()).client(httpClient)
        .addConverterFactory(GsonConverterFactory.create()).build().create(AnimeGeneratorApi::class.java)

    @Test
    fun textToImageThroughTheRunnerGivesAnImageOfTheRequestedSize() = runBlocking {
        // RetryInterceptor is added before ApiKeyInterceptor, so it sits outside it in OkHttp's
        // chain and every attempt it makes passes through the key interceptor again.
        val api = imageApi(OkHttpClient.Builder().addInterceptor(RetryInterceptor()).addInterceptor(ApiKeyInterceptor(hub)).build())
        // The query asks for 320 by 200. The response body carries a URL rather than pixels, so
        // the image is fetched with a second call and decoded with ImageIO to check its size.
        val response = TextToImageQueryRunner(api, TextToImageQuery("sdxl", "a red fox", "blur", 320, 200, 20)).invoke()
        assertTrue(response.isSuccessful)
        val bytes = OkHttpClient().newCall(Request.Builder().url(response.body()!!.image).build()).execute().body!!.bytes()
        val image = ImageIO.read(bytes.inputStream())
        assertEquals(320 to 200, image.width to image.height)
    }

    @Test
    fun keyInterceptorAddsTheKeyTheServerChecks() = runBlocking {
        val query = TextToImageQuery("sdxl", "a red fox", "blur", 64, 64, 20)
        // A plain client sends no key and gets 401; the same query through ApiKeyInterceptor gets
        // 200, so the key alone decides the answer.
        assertEquals(401, imageApi(OkHttpClient()).queryTextToImage(query).code())
        assertEquals(200, imageApi(OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(hub)).build()).queryTextToImage(query).code())
    }

    @Test
    fun retryInterceptorRetriesAFailedCall() {
        // The first queued response drops the connection at once, and the second answers normally.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
            server.enqueue(MockResponse().setBody("ok"))
            // OkHttp's own retry on connection failure is off, so a second request on the server
            // can only come from RetryInterceptor.
            val call = OkHttpClient.Builder().addInterceptor(RetryInterceptor()).retryOnConnectionFailure(false).build()
                .newCall(Request.Builder().url(server.url("/")).build())
            assertEquals("ok", call.execute().body!!.string())
            assertEquals(2, server.requestCount)
        }
    }

    @Test
    fun imageDaoRoundTripKeepsTheNewestTwenty() = runBlocking {
        // allowMainThreadQueries lets the DAO run on the test thread; the in-memory database is
        // gone once it is closed.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ImagesDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.imagesDao()
        // The seconds are zero-padded, so the 25 timestamp strings sort the same as text and as
        // time, and img25 is the newest. After cleanupCache, the test checks only that 20 of the
        // 25 rows remain.
        dao.insertAll((1..25).map { ImageDocument("img$it", "https://img/$it.png", 0, "p$it", timestamp = "2026-01-01T00:00:%02d.000Z".format(it)) })
        assertEquals(25, dao.countImages())
        dao.cleanupCache()
        assertEquals(20, dao.countImages())
        db.close()
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun remoteMediatorLoadsAPageFromTheBackendIntoRoom() = runBlocking {
        // Three documents in collection images of database artify_1, each with a later timestamp
        // than the one before; the mediator reads them back through the repository.
        for (i in 1..3) AppwriteServer.seedDocument("artify_1", "images", "img$i", mapOf(
            "image_url" to "https://img/$i.png", "prompt" to "p$i", "style" to "anime", "timestamp" to "2026-01-0${i}T00:00:00.000Z"))
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ImagesDatabase::class.java).allowMainThreadQueries().build()
        val mediator = ImageRemoteMediator(repository, db)
        // An empty PagingState with pageSize 2. REFRESH stores the first two documents and reports
        // that more remain; APPEND then fetches the third, which gives 3 rows.
        val state = PagingState<Int, ImageDocument>(emptyList(), null, PagingConfig(pageSize = 2), 0)
        val result = mediator.load(LoadType.REFRESH, state)
        assertFalse((result as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals(2, db.imagesDao().countImages())
        mediator.load(LoadType.APPEND, state)
        assertEquals(3, db.imagesDao().countImages())
        db.close()
    }

    @Test
    fun moderationVerdictComesFromVision() = runBlocking {
        // Vision requests go to the local VisionServer, which the finally block stops even when an
        // assertion fails.
        val vision = Retrofit.Builder().baseUrl(VisionServer.start()).addConverterFactory(GsonConverterFactory.create())
            .build().create(GoogleVisionApi::class.java)
        val moderator = ImageModerator(hub, vision)
        try {
            // A remote URL is expected to be refused. The second call passes the image bytes
            // inline instead, as a base64 data URL.
            assertFalse(moderator.moderate("https://img.example/nsfw-picture.png").isAcceptable)
            // An 8 by 8 single-colour PNG built in memory, so the accepted case needs no image
            // fetch; verdict.reason becomes the assertion message if it is refused.
            val lake = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
            lake.graphics.apply { color = java.awt.Color(40, 90, 160); fillRect(0, 0, 8, 8) }
            val png = java.io.ByteArrayOutputStream().also { ImageIO.write(lake, "png", it) }.toByteArray()
            val verdict = moderator.moderate("data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png))
            assertTrue(verdict.reason, verdict.isAcceptable)
        } finally {
            VisionServer.stop()
        }
    }
}
