package com.evmerix.app.data.services

import app.backend.PushTargetUpdater
import com.google.firebase.messaging.FirebaseMessagingService
import io.appwrite.services.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Receives FCM token refreshes and registers each new token as the user's Appwrite push target
 * (see [PushTargetUpdater]; the target id is kept in the "appMessage" preferences).
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /** Set by the DI graph (`Account(client)`). */
    lateinit var account: Account

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val preferences = getSharedPreferences("appMessage", MODE_PRIVATE)
        scope.launch { PushTargetUpdater(this@MyFirebaseMessagingService, preferences, token).update() }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
