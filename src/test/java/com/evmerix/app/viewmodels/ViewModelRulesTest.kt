/*
 * Builds view models and repositories directly, with no activity, and checks one rule per test.
 * Each test runs against a freshly reset AppwriteServer, a separate Client and an in-memory Room
 * ImagesDatabase. setUp resets the server and creates both, and tearDown closes the database.
 * signedIn creates one account and signs it in through the shared repository. Tests then seed the
 * documents a rule depends on before calling the code under test, which is wired as in the app.
 */
package com.evmerix.app.viewmodels

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.auth.AuthRepository
import app.auth.CreditRepository
import app.auth.ImageGenerationRepository
import app.auth.SubscriptionRepository
import app.backend.AppwriteRepository
import app.backend.ImageModerator
import app.backend.IntegrityChecker
import app.backend.SecurityGate
import app.backend.SecurityVerifier
import app.backend.ServiceHub
import app.data.remote.AnimeGeneratorApi
import app.data.remote.GoogleVisionApi
import app.state.AuthError
import app.state.MessageResult
import app.state.UpdateException
import app.subscription.SubscriptionTier
import app.subscription.executeApiCall
import app.viewmodels.coroutines.FetchSubscriptionStatus
import app.viewmodels.coroutines.login
import app.viewmodels.coroutines.register
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.BaseImageQuery.TextToImageQuery
import com.google.firebase.analytics.FirebaseAnalytics
import io.appwrite.Client
import io.appwrite.services.Databases
import io.appwrite.services.Functions
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.SocketTimeoutException

/** The rules the view models hold, each once, built as app/di/ViewModelProvider builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelRulesTest {
    /**
     * A getter, so every use reads the application Robolectric set up for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var repository: AppwriteRepository
    private lateinit var db: ImagesDatabase

    @Before
    fun setUp() {
        AppwriteServer.reset()
        repository = AppwriteRepository(Client(app))
        // allowMainThreadQueries lets the runBlocking test bodies use the database from the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(app, ImagesDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    private fun signedIn(): String = runBlocking {
        repository.createAccount("ann@example.com", "secret123")
        // Returns the session's userId, which the tests use as the User document id when seeding.
        repository.loginWithEmail("ann@example.com", "secret123", null).userId
    }

    private fun verifier() = SecurityVerifier(app, IntegrityChecker(app), repository, FirebaseAnalytics.getInstance(app))

    /**
     * Wired from the same repository and database as the tests, so accounts made here are visible
     * to the view model.
     */
    private fun authViewModel() =
        AuthViewModel(AuthRepository(repository), CreditRepository(repository, db), SecurityGate(Any(), verifier(), app), app)

    /**
     * Builds a Retrofit service against local port 9 with a Gson converter, for tests that expect
     * a refusal before any API call.
     */
    private fun <T> retrofit(type: Class<T>): T = Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    @Test
    fun generationIsRefusedBeforeTheApiWhenCreditsAreShort() = runBlocking {
        val userId = signedIn()
        // A balance of 2 is seeded; it is expected to still be 2 afterwards, which shows that no
        // credits were taken.
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("balance" to 2))
        val moderator = ImageModerator(ServiceHub(Functions(Client(app)), Databases(Client(app))), retrofit(GoogleVisionApi::class.java))
        val generation = ImageGenerationRepository(retrofit(AnimeGeneratorApi::class.java), CreditRepository(repository, db), moderator)
        // toList collects the whole flow, and the refusal is expected as its last emission.
        val results = generation.generateImage(TextToImageQuery("sdxl", "a red fox", "blur", 64, 64, 20), userId).toList()
        assertEquals("Insufficient balance to generate image", (results.last() as MessageResult).tag)
        assertEquals(2, repository.getBalance(userId))
    }

    @Test
    fun planTierGatesFeaturesByTheUserDocument() = runBlocking {
        val userId = signedIn()
        // Hobby with is_subscribed true yields true, true, false across the SubscriptionTier
        // values, in declaration order.
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("is_subscribed" to true, "subscription_type" to "Hobby"))
        val viewModel = SubscriptionViewModel(SubscriptionRepository(repository))
        FetchSubscriptionStatus(viewModel, userId).invoke()
        // Runs the main looper until idle, so the status that FetchSubscriptionStatus posts
        // reaches the view model before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, false), SubscriptionTier.values().map { viewModel.isFeatureEnabled(it) })
    }

    @Test
    fun failedLoginLeavesAnAuthError() = runBlocking {
        repository.createAccount("ann@example.com", "secret123")
        val viewModel = authViewModel()
        viewModel.login("ann@example.com", "wrong-password", "")
        // authState is left holding an AuthError with the server's message.
        assertEquals(AuthError("Invalid credentials"), viewModel.authState.value)
    }

    @Test
    fun appVersion32MustMeetTheServersMinimum() = runBlocking {
        val verifier = verifier()
        // With no version_config document seeded, the check passes.
        assertEquals(true, verifier.checkAppVersion())
        // Seeding a minimum of 33 makes the same check throw UpdateException carrying that config.
        AppwriteServer.seedDocument("artify_1", "version_config", "6781909b001233d4b2ce", mapOf("minimum_version" to 33))
        try {
            verifier.checkAppVersion()
            fail("a minimum of 33 must require an update of version 32")
        } catch (e: UpdateException) {
            assertEquals(33, e.config.minimumVersion)
        }
    }

    @Test
    fun duplicateSignUpIsMappedToTheConflictMessage() = runBlocking {
        repository.createAccount("ann@example.com", "secret123")
        val viewModel = authViewModel()
        // Same email with a different password: the conflict ends up as an AuthError reading Email
        // already exists.
        viewModel.register("ann@example.com", "other456")
        assertEquals(AuthError("Email already exists"), viewModel.authState.value)
    }

    @Test
    fun apiCallFailuresBecomeMessages() = runBlocking {
        // An HTTP 429 response and a thrown SocketTimeoutException each map to their own message.
        val tooMany = executeApiCall { Response.error<Any>(429, "slow down".toResponseBody()) }
        assertEquals("Too many requests: please try again later", (tooMany as MessageResult).tag)
        val timedOut = executeApiCall<Any> { throw SocketTimeoutException() }
        assertEquals("Request timed out: Please try again later.", (timedOut as MessageResult).tag)
    }
}
