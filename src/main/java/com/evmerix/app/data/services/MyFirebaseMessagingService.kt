package com.evmerix.app.data.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.backend.PushTargetUpdater
import com.evmerix.app.MyApplication
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.appwrite.services.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Receives FCM token refreshes and registers each new token as the user's Appwrite push target
 * (see [PushTargetUpdater]; the target id is kept in the "appMessage" preferences). A message that
 * names an image shows a notification that opens the image's detail.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /** Set by the DI graph (`Account(client)`, id 20) when the service is created. */
    lateinit var account: Account

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        account = (application as MyApplication).component.accountApi.get() as Account
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val preferences = getSharedPreferences("appMessage", MODE_PRIVATE)
        scope.launch { PushTargetUpdater(this@MyFirebaseMessagingService, preferences, token).update() }
    }

    /**
     * A message whose data holds "imageId" posts a notification; tapping it opens MainActivity with
     * the app's image link, which MainActivity (isAppLink, handleAppLink) routes to the image's detail.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val imageId = message.data["imageId"] ?: return
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val link = Uri.parse("https://app-pages.example/image").buildUpon().appendQueryParameter("id", imageId).build()
        val intent = Intent(Intent.ACTION_VIEW, link, this, MainActivity::class.java)
        val pending = PendingIntent.getActivity(this, imageId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_image_placeholder)
            .setContentTitle(message.notification?.title ?: message.data["title"] ?: getString(R.string.app_name))
            .setContentText(message.notification?.body ?: message.data["body"])
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        manager.notify(imageId.hashCode(), notification)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "image_updates"
    }
}
