/*
 * Starts the real MainActivity under Robolectric with the app's MyApplication and checks the
 * start-up path: the splash, the security gate's refusal and the initialization-error screen that
 * follows. Because the gate refuses, the version and session checks are driven by hand through
 * onSplash. onSplash runs a block on the SplashFragment once its view exists, then drives the
 * activity on to visible. versionCheck turns the version check into an UpdateRequired or null.
 * routeFromSplash feeds the session state to the splash's collector and reads where navigation
 * lands. setUp resets AppwriteServer so that seeded documents and accounts do not carry over
 * between tests.
 */
package com.evmerix.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.flow.UiEventCollector
import app.state.UpdateException
import app.state.UpdateRequired
import app.ui.coroutines.SplashStateCollector
import app.viewmodels.coroutines.checkAuthStatus
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.ui.fragments.InitializationErrorFragment
import com.evmerix.app.ui.fragments.SplashFragment
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app's start: the real MyApplication and its DI graph, MainActivity, the splash, and
 * the security gate, which refuses under Robolectric. The version and session checks are tested
 * behind the gate, on the splash MainActivity shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Before
    fun setUp() {
        AppwriteServer.reset()
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The NavHostFragment in fragment_container_view; its child fragment manager holds the screen
     * being shown.
     */
    private fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment

    /**
     * The fragment of the current destination, read from the host's child manager.
     */
    private fun MainActivity.current() = host().childFragmentManager.primaryNavigationFragment

    /**
     * Behind the gate: [block] runs on the splash MainActivity shows, once its view exists and
     * before its start-up check (which starts with the view's STARTED state) reaches the gate.
     */
    private fun onSplash(block: (MainActivity, SplashFragment) -> Unit): MainActivity {
        // Only create() runs here, so the splash can be reached before start() begins its check.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        var ran = false
        // ran limits the block to one call, since the splash may be found both right after create
        // and again by the lifecycle callback.
        val run = { splash: SplashFragment -> if (!ran) { ran = true; block(activity, splash) } }
        (activity.current() as? SplashFragment)?.takeIf { it.view != null }?.let(run)
        // The false flag watches only fragments directly in the host's child manager, not
        // fragments nested inside them.
        activity.host().childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is SplashFragment) run(f)
            }
        }, false)
        // The rest of the lifecycle creates the view if it did not exist yet; ran must be true
        // afterwards, or the splash never got a view.
        controller.start().postCreate(null).resume().visible()
        assertTrue(ran)
        return activity
    }

    private fun texts(view: View): List<String> = when {
        // Collects the text of every TextView, visible or not, depth first.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startShowsSplashThenTheGatesRefusal() {
        // Created but not yet started, so the destination listener below is in place before the
        // splash's check can navigate.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        assertTrue(activity.application is MyApplication)
        assertTrue(activity.current() is SplashFragment)
        val seen = ArrayList<Int>()
        // Records destinations in order, so the test can prove the error screen follows the splash
        // with nothing in between.
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        controller.start().postCreate(null).resume().visible()

        // idleUntil runs the main looper until the error fragment is current, allowing up to 20
        // seconds of real time.
        assertTrue("the gate's refusal leads to the initialization-error screen",
            idleUntil { activity.current() is InitializationErrorFragment })
        val error = activity.current() as InitializationErrorFragment
        // The refusal's message reaches the fragment as its error_message argument and is also
        // shown in its views.
        assertEquals("Security check failed", error.requireArguments().getString("error_message"))
        assertTrue(texts(error.requireView()).contains("Security check failed"))
        assertTrue(error.binding!!.actionButton.isShown)
        assertEquals(listOf(R.id.splashFragment, R.id.initializationErrorFragment), seen)
    }

    /** The version check behind the gate; UpdateRequired is what SplashStartupCheck makes of its exception. */
    private fun versionCheck(splash: SplashFragment): UpdateRequired? = runBlocking {
        try {
            // A true result means the app's version is accepted, which gives null; an
            // UpdateException carries the config that the update dialog is built from.
            assertTrue(splash.splashViewModel.securityManager.checkAppVersion())
            null
        } catch (e: UpdateException) {
            UpdateRequired(e.config)
        }
    }

    @Test
    fun minimumVersionAboveTheAppsForcesTheUpdateDialog() {
        // Seeds version_config with minimum 33. The test takes the app's own version to be 32, so
        // 33 requires an update and 32, in the next test, does not.
        AppwriteServer.seedDocument("artify_1", "version_config", "6781909b001233d4b2ce", mapOf("minimum_version" to 33))
        onSplash { _, splash ->
            val update = versionCheck(splash) ?: return@onSplash fail("minimum 33 above the app's 32 must require an update")
            assertEquals(33, update.config.minimumVersion)
            // Emitting the UpdateRequired to the splash's state collector, with the current time,
            // is what shows the dialog checked below.
            runBlocking { SplashStateCollector(splash, System.currentTimeMillis()).emit(update) }
        }
        // The dialog is read after onSplash returns, once the activity is resumed and visible.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Update Required", "Update")))
    }

    @Test
    fun minimumVersionEqualToTheAppsNeedsNoUpdate() {
        AppwriteServer.seedDocument("artify_1", "version_config", "6781909b001233d4b2ce", mapOf("minimum_version" to 32))
        onSplash { _, splash ->
            assertEquals(null, versionCheck(splash))
            // No dialog may have been shown at all, so getLatestDialog is still null.
            assertEquals(null, ShadowDialog.getLatestDialog())
        }
    }

    /** The session check behind the gate, then the splash's routing of its result (UiEventCollector kind 9). */
    private fun routeFromSplash(signedIn: Boolean): Int? {
        // With signedIn set, an account is created and logged in through the activity's own
        // repository before the status check, so the check finds a session.
        val activity = onSplash { activity, splash ->
            // With onboarding done, "no session" goes to the welcome screen.
            activity.getSharedPreferences("onBoarding", 0).edit().putBoolean("finished", true).commit()
            runBlocking {
                if (signedIn) {
                    val appwrite = activity.authViewModel.authRepository.accountService
                    appwrite.createAccount("ann@example.com", "secret123")
                    appwrite.loginWithEmail("ann@example.com", "secret123", null)
                }
                checkAuthStatus(activity.authViewModel)
                // Hands the current authState to the splash's collector, which picks the
                // destination.
                UiEventCollector(9, splash).emit(activity.authViewModel.authState.value)
            }
        }
        // Idles the main looper so that pending navigation completes before the current
        // destination is read.
        ShadowLooper.idleMainLooper()
        return activity.navController.currentDestination?.id
    }

    @Test
    fun storedSessionRoutesToHome() {
        // A stored session must skip the welcome screen and land on home.
        assertEquals(R.id.homeFragment, routeFromSplash(signedIn = true))
    }

    @Test
    fun noSessionRoutesToWelcome() {
        val destination = routeFromSplash(signedIn = false)
        // With onboarding finished and no session, the route ends at the welcome screen.
        assertEquals(R.id.welcomeScreenFragment, destination)
    }
}
