package com.evmerix.app.data.services

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.backend.AppwriteRepository
import app.subscription.NetworkChecker
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.model.UserCreatedImageDocument
import com.evmerix.app.model.UserLikedImageDocument
import io.appwrite.Client
import io.appwrite.services.Account
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.Socket
import java.net.SocketAddress
import java.util.UUID
import java.util.concurrent.Executors
import javax.net.SocketFactory

/** Push token, cache cleanup and the connectivity probe (issue 22), over the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun newTokenBecomesThePushTargetOfTheSignedInUser() {
        AppwriteServer.reset()
        val client = Client(app)
        val userId = runBlocking {
            AppwriteRepository(client).createAccount("ann@example.com", "secret123")
            AppwriteRepository(client).loginWithEmail("ann@example.com", "secret123", null).userId
        }
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.account = Account(client)
        service.onNewToken("fcm-token-1")
        val preferences = app.getSharedPreferences("appMessage", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 5000
        while (preferences.getString("targetId", null) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val target = AppwriteServer.pushTargets(userId).single()
        assertEquals("fcm-token-1" to target.id, target.identifier to preferences.getString("targetId", null))
    }

    @Test
    fun cleanupWorkerTrimsEachCacheTableToTwenty() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(app, ImagesDatabase::class.java).allowMainThreadQueries().build()
        val stamp = { i: Int -> "2026-01-01T00:00:%02d.000Z".format(i) }
        db.imagesDao().insertAll((1..25).map { ImageDocument("d$it", "https://img/d$it.png", 0, "p", timestamp = stamp(it)) })
        db.userCreatedImagesDao().insertAll((1..25).map { UserCreatedImageDocument("c$it", "https://img/c$it.png", "p", "anime", 0, stamp(it)) })
        db.userLikedImagesDao().insertAll((1..25).map { UserLikedImageDocument("l$it", "https://img/l$it.png", "p", "anime", 0, stamp(it)) })
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        assertEquals(ListenableWorker.Result.success(), CacheCleanupWorker(app, params, db).doWork())
        assertEquals(listOf(20, 20, 20), listOf(db.imagesDao().countImages(),
            db.userCreatedImagesDao().countUserCreatedImages(), db.userLikedImagesDao().countUserLikedImages()))
        executor.shutdown()
        db.close()
    }

    @Test
    fun probeReportsNoInternetWhenNoDnsServerAnswers() = runBlocking {
        val offline = object : SocketFactory() {
            override fun createSocket() = object : Socket() {
                override fun connect(endpoint: SocketAddress?, timeout: Int) = throw IOException("network is unreachable")
            }
            override fun createSocket(host: String?, port: Int): Socket = throw IOException()
            override fun createSocket(host: String?, port: Int, localHost: java.net.InetAddress?, localPort: Int): Socket = throw IOException()
            override fun createSocket(host: java.net.InetAddress?, port: Int): Socket = throw IOException()
            override fun createSocket(address: java.net.InetAddress?, port: Int, localAddress: java.net.InetAddress?, localPort: Int): Socket = throw IOException()
        }
        @Suppress("UNCHECKED_CAST")
        assertFalse(withContext(Dispatchers.IO, NetworkChecker(offline, null) as suspend CoroutineScope.() -> Boolean))
    }
}
