/*
 * Runs the app's push, cache-cleanup and network-monitoring paths under Robolectric, through
 * MyApplication and the objects its component provides. Tests that need a running activity call
 * start(). start() sets up MainActivity and waits until the security gate's refusal has put up the
 * initialization-error screen. The other tests drive MyFirebaseMessagingService, WorkManager's
 * test driver or NetworkChecker directly. AppwriteServer is reset before each test. Several tests
 * poll against a deadline, because the results they wait for appear only after the app's
 * background work.
 */
package com.evmerix.app.data.services

import com.evmerix.app.idleUntil
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.ImageCacheManager
import app.backend.AppwriteRepository
import app.subscription.NetworkChecker
import app.subscription.NetworkMonitor
import app.subscription.NetworkStateCallback
import com.evmerix.app.MyApplication
import com.evmerix.app.R
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.model.UserCreatedImageDocument
import com.evmerix.app.model.UserLikedImageDocument
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.ui.fragments.InitializationErrorFragment
import com.google.firebase.messaging.RemoteMessage
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.dns.DnsProbeServer
import java.io.IOException
import java.net.Socket
import java.net.SocketAddress
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

/** Push, cache cleanup and the network monitor, through the app's Application and its DI graph. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    /**
     * A getter over Robolectric's application, cast so the DI component can be reached.
     */
    private val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun setUp() {
        AppwriteServer.reset()
    }

    /** MainActivity once the gate has refused (its error screen shows). */
    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller ->
        assertTrue(idleUntil { controller.get().current() is InitializationErrorFragment })
    }

    /**
     * The fragment of the current destination in the nav host of fragment_container_view.
     */
    private fun MainActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun newTokenBecomesThePushTargetOfTheSignedInUser() {
        // Signs in through the component's account service, so the token below arrives while a
        // user is signed in.
        val repository = app.component.accountService.get() as AppwriteRepository
        val userId = runBlocking {
            repository.createAccount("ann@example.com", "secret123")
            repository.loginWithEmail("ann@example.com", "secret123", null).userId
        }
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // onNewToken is expected to register the token as that user's push target and to store the
        // target id under targetId in the appMessage preferences. The loop below polls for that id
        // for up to 5 seconds.
        service.onNewToken("fcm-token-1")
        val preferences = app.getSharedPreferences("appMessage", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 5000
        while (preferences.getString("targetId", null) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Exactly one push target must exist, with the token as its identifier and an id equal to
        // the stored targetId.
        val target = AppwriteServer.pushTargets(userId).single()
        assertEquals("fcm-token-1" to target.id, target.identifier to preferences.getString("targetId", null))
    }

    @Test
    fun aMessageWithAnImageIdPostsANotificationThatOpensThatImage() {
        // The activity must be running and past the gate before the notification is tapped.
        val controller = start()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("imageId", "img42").addData("title", "Your image is liked").build())
        // Exactly one notification must have been posted for the message.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Tapping it: the pending intent starts MainActivity (singleTask), which receives it as a new intent.
        notification.contentIntent.send()
        // Robolectric records the started activity instead of launching it, so the intent is
        // handed to the existing controller as a new intent.
        val opened: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        val seen = ArrayList<Pair<Int, String?>>()
        // Added before newIntent, this listener records each destination together with its imageId
        // argument.
        controller.get().navController.addOnDestinationChangedListener { _, d, args -> seen += d.id to args?.getString("imageId") }
        controller.newIntent(opened)
        assertTrue(idleUntil { seen.any { it.first == R.id.detailedFragment } })
        // The first detail destination must carry the message's imageId.
        assertEquals(R.id.detailedFragment to "img42", seen.first { it.first == R.id.detailedFragment })
    }

    @Test
    fun cleanupWorkerRunThroughWorkManagerTrimsEachCacheTableToTwenty() = runBlocking {
        // WorkManager's test driver, with the Application's worker factory.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        // The component's database gets 25 rows in each of three cache tables. The seconds are
        // zero-padded, so text order matches time order.
        val db = app.component.imagesDatabase.get() as ImagesDatabase
        val stamp = { i: Int -> "2026-01-01T00:00:%02d.000Z".format(i) }
        db.imagesDao().insertAll((1..25).map { ImageDocument("d$it", "https://img/d$it.png", 0, "p", timestamp = stamp(it)) })
        db.userCreatedImagesDao().insertAll((1..25).map { UserCreatedImageDocument("c$it", "https://img/c$it.png", "p", "anime", 0, stamp(it)) })
        db.userLikedImagesDao().insertAll((1..25).map { UserLikedImageDocument("l$it", "https://img/l$it.png", "p", "anime", 0, stamp(it)) })
        // The cache manager schedules the daily worker when it is built (as the DI builds it).
        val workManager = WorkManager.getInstance(app)
        // Building the manager is what enqueues the unique work checked next; the instance itself
        // is not kept.
        ImageCacheManager(app.component.accountService.get() as AppwriteRepository, db, workManager)
        val work = workManager.getWorkInfosForUniqueWork("cache_cleanup_worker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // Marking the constraints and the period delay as met lets the periodic worker run now on
        // the synchronous executor.
        driver.setAllConstraintsMet(work.id)
        driver.setPeriodDelayMet(work.id)
        val counts = { runBlocking { listOf(db.imagesDao().countImages(), db.userCreatedImagesDao().countUserCreatedImages(), db.userLikedImagesDao().countUserLikedImages()) } }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls the three counts for up to 10 seconds, until each table holds 20 of its 25 rows.
        while (counts() != listOf(20, 20, 20) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(listOf(20, 20, 20), counts())
    }

    @Test
    fun losingAndRegainingConnectivityReachesTheMonitorAndTheBanner() {
        // Starts the local DNS server that the app's probe reaches.
        DnsProbeServer.startForApp()
        // The monitor registers once per process: let this test's MainActivity register it anew.
        NetworkMonitor.activityHolder = null
        // Idling the looper after stop lets any work that stop posted run before the new activity
        // starts.
        NetworkMonitor.stop()
        ShadowLooper.idleMainLooper()
        val activity = start().get()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // The one registered NetworkStateCallback, taken from the shadow so the test can call it
        // as the system would.
        val callback = shadowOf(manager).networkCallbacks.single { it is NetworkStateCallback }
        // A shadow network is added to the monitor's set; refresh must then report connected
        // before the loss is simulated.
        val network = ShadowNetwork.newInstance(7)
        NetworkMonitor.networks.add(network)
        NetworkMonitor.refresh()
        assertTrue(idleUntil { NetworkMonitor.connectedState.value })
        // Losing the network must clear connectedState and show the snackbar with the no-internet
        // text.
        callback.onLost(network)
        val banner = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "No internet connection" }
        assertTrue(idleUntil { !NetworkMonitor.connectedState.value && banner() })
        // The network comes up again: the probe reaches the DNS stand-in on this machine, and the banner goes.
        shadowOf(manager).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The probe count before the network returns; a higher count afterwards shows that the
        // monitor ran a new DNS probe before reporting connected.
        val probes = DnsProbeServer.accepted.get()
        callback.onAvailable(network)
        assertTrue(idleUntil { NetworkMonitor.connectedState.value && !banner() && DnsProbeServer.accepted.get() > probes })
    }

    @Test
    fun probeReportsNoInternetWhenNoDnsServerAnswers() = runBlocking {
        // A socket factory whose every creation and connect fails, as with no network at all.
        val offline = object : SocketFactory() {
            override fun createSocket() = object : Socket() {
                override fun connect(endpoint: SocketAddress?, timeout: Int) = throw IOException("network is unreachable")
            }
            override fun createSocket(host: String?, port: Int): Socket = throw IOException()
            override fun createSocket(host: String?, port: Int, localHost: java.net.InetAddress?, localPort: Int): Socket = throw IOException()
            override fun createSocket(host: java.net.InetAddress?, port: Int): Socket = throw IOException()
            override fun createSocket(address: java.net.InetAddress?, port: Int, localAddress: java.net.InetAddress?, localPort: Int): Socket = throw IOException()
        }
        // NetworkChecker is invoked as a suspend block on Dispatchers.IO; with no DNS server
        // reachable through the factory, it must return false.
        @Suppress("UNCHECKED_CAST")
        assertFalse(withContext(Dispatchers.IO, NetworkChecker(offline, null) as suspend CoroutineScope.() -> Boolean))
    }
}
