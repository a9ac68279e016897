package com.evmerix.app

import android.app.Application
import androidx.room.Room
import app.auth.AuthRepository
import app.auth.CreditRepository
import app.backend.AppwriteRepository
import app.backend.IntegrityChecker
import app.backend.SecurityGate
import app.backend.SecurityVerifier
import app.state.AuthError
import app.state.AuthLoggedOut
import app.state.AuthSession
import app.state.ConfigError
import app.viewmodels.coroutines.checkAuthStatus
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.SplashViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.appwrite.Client
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The splash's checks through the classes that are in the build, built as app/di builds them (the
 * app-level start test, StartupTest, waits in src/test/pending for MainActivity): the security gate
 * refuses under Robolectric, and the session check behind it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashChecksTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var repository: AppwriteRepository
    private lateinit var db: ImagesDatabase

    @Before
    fun setUp() {
        AppwriteServer.reset()
        repository = AppwriteRepository(Client(app))
        db = Room.inMemoryDatabaseBuilder(app, ImagesDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    private fun verifier() = SecurityVerifier(app, IntegrityChecker(app), repository, FirebaseAnalytics.getInstance(app))

    private fun gate() = SecurityGate(Any(), verifier(), app)

    @Test
    fun theSplashCheckStopsAtTheGatesRefusal() {
        val viewModel = SplashViewModel(gate(), verifier())
        ShadowLooper.idleMainLooper()
        val state = viewModel.initStateFlow.value
        assertTrue("the gate must refuse under Robolectric, not $state", state is ConfigError)
        assertEquals("Security check failed", (state as ConfigError).error.message)
    }

    @Test
    fun theSessionCheckBehindTheGateFindsAStoredSession() = runBlocking {
        val viewModel = AuthViewModel(AuthRepository(repository), CreditRepository(repository, db), gate(), app)
        checkAuthStatus(viewModel)
        // No session: the guest's account lookup is refused (401), which the check reports as an
        // error; the splash routes it as it routes AuthLoggedOut (welcome or onboarding).
        val none = viewModel.authState.value
        assertTrue("no session must not give a session, got $none", none is AuthError || none is AuthLoggedOut)

        repository.createAccount("ann@example.com", "secret123")
        val session = repository.loginWithEmail("ann@example.com", "secret123", null)
        checkAuthStatus(viewModel)
        assertEquals(session.userId, (viewModel.authState.value as AuthSession).session.userId)
    }
}
