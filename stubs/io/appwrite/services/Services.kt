// Stand-in for the Appwrite Android SDK (io.appwrite.services): not Appwrite's code. Each call is
// answered by the in-memory server io.appwrite.stub.AppwriteServer, with the session the Client holds.
package io.appwrite.services

import androidx.activity.ComponentActivity
import io.appwrite.Client
import io.appwrite.enums.ExecutionMethod
import io.appwrite.enums.OAuthProvider
import io.appwrite.models.Document
import io.appwrite.models.DocumentList
import io.appwrite.models.Execution
import io.appwrite.models.InputFile
import io.appwrite.models.RealtimeResponseEvent
import io.appwrite.models.RealtimeSubscription
import io.appwrite.models.Session
import io.appwrite.models.Target
import io.appwrite.models.Token
import io.appwrite.models.User
import io.appwrite.stub.AppwriteServer as S

abstract class Service(val client: Client)

class Account(client: Client) : Service(client) {
    suspend fun get(): User<Map<String, Any>> = S.getAccount(client)

    suspend fun create(userId: String, email: String, password: String, name: String? = null): User<Map<String, Any>> =
        S.createAccount(userId, email, password, name)

    suspend fun createEmailPasswordSession(email: String, password: String): Session =
        S.createEmailPasswordSession(client, email, password)

    /** Mails a 6-digit code to [email]; createSession(userId, code) then signs in. */
    suspend fun createEmailToken(userId: String, email: String, phrase: Boolean? = null): Token =
        S.createEmailToken(userId, email, phrase == true)

    suspend fun createSession(userId: String, secret: String): Session = S.createSession(client, userId, secret)

    suspend fun getSession(sessionId: String): Session = S.getSession(client, sessionId)

    /**
     * Answers after a round trip (100 ms), as the SDK's network call does, never within the caller's
     * own frame: Profile's Log out navigates to sign-in before the logged-out state arrives.
     */
    suspend fun deleteSession(sessionId: String): Any {
        kotlinx.coroutines.delay(100)
        return S.deleteSession(client, sessionId)
    }

    /** Sign-in at the provider, then back to the app through [success] (or [failure]) with userId and secret. */
    suspend fun createOAuth2Token(
        activity: ComponentActivity,
        provider: OAuthProvider,
        success: String? = null,
        failure: String? = null,
        scopes: List<String>? = null
    ) = S.oauth2(activity, provider.value, success, failure)

    /** Mails a recovery link to [email], built on [url] with userId and secret. */
    suspend fun createRecovery(email: String, url: String): Token = S.createRecovery(email, url)

    suspend fun updateRecovery(userId: String, secret: String, password: String): Token =
        S.updateRecovery(userId, secret, password)

    suspend fun updatePassword(password: String, oldPassword: String? = null): User<Map<String, Any>> =
        S.updatePassword(client, password, oldPassword)

    suspend fun updateName(name: String): User<Map<String, Any>> = S.updateName(client, name)

    suspend fun updatePhone(phone: String, password: String): User<Map<String, Any>> =
        S.updatePhone(client, phone, password)

    suspend fun createPushTarget(targetId: String, identifier: String, providerId: String? = null): Target =
        S.createPushTarget(client, targetId, identifier)

    suspend fun updatePushTarget(targetId: String, identifier: String): Target =
        S.updatePushTarget(client, targetId, identifier)
}

class Databases(client: Client) : Service(client) {
    suspend fun createDocument(
        databaseId: String,
        collectionId: String,
        documentId: String,
        data: Any,
        permissions: List<String>? = null
    ): Document<Map<String, Any>> = S.createDocument(client, databaseId, collectionId, documentId, data, permissions)

    suspend fun getDocument(
        databaseId: String,
        collectionId: String,
        documentId: String,
        queries: List<String>? = null
    ): Document<Map<String, Any>> = S.getDocument(client, databaseId, collectionId, documentId)

    suspend fun listDocuments(
        databaseId: String,
        collectionId: String,
        queries: List<String>? = null
    ): DocumentList<Map<String, Any>> {
        S.held[collectionId]?.await()
        return S.listDocuments(client, databaseId, collectionId, queries ?: emptyList())
    }

    suspend fun updateDocument(
        databaseId: String,
        collectionId: String,
        documentId: String,
        data: Any? = null,
        permissions: List<String>? = null
    ): Document<Map<String, Any>> = S.updateDocument(client, databaseId, collectionId, documentId, data, permissions)

    suspend fun deleteDocument(databaseId: String, collectionId: String, documentId: String): Any =
        S.deleteDocument(client, databaseId, collectionId, documentId)
}

class Storage(client: Client) : Service(client) {
    suspend fun createFile(
        bucketId: String,
        fileId: String,
        file: InputFile,
        permissions: List<String>? = null
    ): io.appwrite.models.File = S.createFile(client, bucketId, fileId, file)

    suspend fun deleteFile(bucketId: String, fileId: String): Any = S.deleteFile(client, bucketId, fileId)
}

class Functions(client: Client) : Service(client) {
    suspend fun createExecution(
        functionId: String,
        body: String? = null,
        async: Boolean? = null,
        path: String? = null,
        method: ExecutionMethod? = null,
        headers: Any? = null
    ): Execution = S.execute(client, functionId, body ?: "", async == true, path ?: "/", method?.value ?: "POST")
}

class Realtime(client: Client) : Service(client) {
    /** Calls [callback] for each event on one of [channels] until the subscription is closed. */
    fun subscribe(vararg channels: String, callback: (RealtimeResponseEvent<Any>) -> Unit): RealtimeSubscription =
        S.subscribe(channels.toSet(), callback)
}
