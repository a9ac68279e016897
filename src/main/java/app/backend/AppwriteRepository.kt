/*
 * Wraps one Appwrite client in account, database, storage and realtime services and offers the
 * app's backend operations as suspend calls against one database: sign-up and login, user
 * documents with a balance, generated images with like counts, likes, prompts, reports, cost logs
 * and version config. Most methods build a data map, query list or permission list, make one or
 * two SDK calls, and map the returned document fields into model objects. Error handling differs
 * by method: some log an AppwriteException and return a fallback (null, false, 0 or an empty
 * list), some log and rethrow, and a few let it propagate untouched. Two realtime subscriptions
 * live in fields, and each subscribe call closes the previous one of its kind before opening a new
 * one. Like state lives in two places, a like document per user and image plus a number_of_likes
 * field on the image, and toggleLike keeps the two in step.
 */
package app.backend

import androidx.activity.ComponentActivity
import app.report.reasonFor
import app.subscription.currentIsoTimestamp
import app.subscription.ImageDownloader
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.model.PromptDocument
import com.evmerix.app.model.User
import com.evmerix.app.model.VersionConfig
import io.appwrite.Client
import io.appwrite.ID
import io.appwrite.Permission
import io.appwrite.Query
import io.appwrite.Role
import io.appwrite.enums.OAuthProvider
import io.appwrite.exceptions.AppwriteException
import io.appwrite.models.Document
import io.appwrite.models.InputFile
import io.appwrite.models.RealtimeSubscription
import io.appwrite.models.Session
import io.appwrite.models.Token
import io.appwrite.services.Account
import io.appwrite.services.Databases
import io.appwrite.services.Realtime
import io.appwrite.services.Storage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * All services below are built from the same client, so they share its endpoint, project and
 * current session; login and logout here change what every later call is allowed to do.
 */
class AppwriteRepository(client: Client) {

    /**
     * Internal rather than private so other code in the module can call the SDK services directly,
     * beyond the wrappers in this class.
     */
    internal val account: Account = Account(client)
    internal val databases: Databases = Databases(client)
    internal val storage: Storage = Storage(client)

    private val realtime: Realtime = Realtime(client)
    /**
     * Handle for the balance listener opened by subscribeToUserRealtime. It is public and a plain
     * JVM field, so outside code can read or close it; it is null until the first subscribe and
     * again after a failed one.
     */
    @JvmField
    var subscription: RealtimeSubscription? = null

    /**
     * Opens a realtime feed for the user's balance. The listener gets the new balance as an Int,
     * or 0 when the payload has no numeric balance field. It is called only for update events on
     * this user's User document.
     */
    fun subscribeToUserRealtime(userId: String, listener: (Any?) -> Any?) {
        Timber.d("Setting up realtime updates for user: $userId")

        // Any earlier subscription is closed first, so repeated calls (for example on each screen
        // start) keep just one live feed. A failure while closing is only logged, and the field is
        // still reset before the new subscribe.
        try {
            subscription?.close()
            subscription = null
        } catch (e: Exception) {
            Timber.e(e, "Error closing realtime subscription")
        }


        try {
            // Subscribes to the broad "documents" channel, which delivers changes from every
            // collection. The event check below is what narrows it to this one user's document.
            subscription = realtime.subscribe(
                *arrayOf("documents")
            ) { even ->
                if (even.events.contains("databases.artify_1.collections.User.documents.$userId.update")) {
                    try {

                        // An unexpected payload shape becomes an empty map rather than an
                        // exception, so the balance falls back to 0. Example: payload {"balance":
                        // 12.0} passes 12, and a payload with no balance key passes 0.
                        val dataMap = even.payload as? Map<String, Any> ?: emptyMap()
                        val balance = (dataMap["balance"] as? Number)?.toInt() ?: 0

                        Timber.d("Received realtime balance update: $balance")
                        listener.invoke(balance)
                    } catch (e: Exception) {
                        Timber.e(e, "Error processing realtime update")
                    }
                }
            }
            Timber.d("Realtime subscription created")
        } catch (e: Exception) {
            // If subscribing throws, the field stays null after the reset above, and no exception
            // reaches the caller.
            Timber.e(e, "Error setting up realtime subscription")
        }

    }

    /** Subscription changes of the user's User document, as (is_subscribed, subscription_type). */
    private var updatesSubscription: RealtimeSubscription? = null

    /**
     * Unlike subscribeToUserRealtime, this uses a channel scoped to the one document and has no
     * try/catch, so a subscribe failure reaches the caller. The listener receives the
     * (is_subscribed, subscription_type) pair built by DocumentUpdateListener.
     */
    fun subscribeToUpdates(userId: String, listener: (Pair<Boolean, String>) -> Any?) {
        updatesSubscription?.close()
        // DocumentUpdateListener matches events ending in "documents.<id>.update": given the document id.
        updatesSubscription = realtime.subscribe(
            "databases.artify_1.collections.User.documents.$userId",
            callback = DocumentUpdateListener(userId) { listener(it) }
        )
    }

    /**
     * Stores an image URL and prompt as a new document with a generated ID. Any logged-in user may
     * read, write or delete it. A failure is only logged, so callers cannot tell whether the save
     * happened.
     */
    suspend fun saveTempImage(imageUrl: String, prompt: String) {
        try {
            val data = mapOf(
                "imageUrl" to imageUrl,
                "prompt" to prompt,
            )

            val permissions = listOf(
                Permission.read(Role.users()),
                Permission.write(Role.users()),
                Permission.delete(Role.users())
            )

            databases.createDocument(
                "artify_1",
                "temp_image_storage",
                documentId = ID.unique(),
                data = data,
                permissions = permissions
            )

        } catch (e: AppwriteException) {
            Timber.d("Error: ${e.message}")
        }
    }

    /**
     * Returns true once the report document is created and false on any AppwriteException. The
     * integer reason is turned into its stored value by reasonFor before saving.
     */
    suspend fun reportImage(imageId: String, userId: String, reason: Int, comments: String): Boolean {
        return try {

            val data = mapOf(
                "image_id" to imageId,
                "user_id" to userId,
                "reason" to reasonFor(reason),
                "comments" to comments
            )

            databases.createDocument(
                "artify_1",
                "reports",
                ID.unique(),
                data
            )
            true

        } catch (e: AppwriteException) {
            Timber.d(e.message.toString())
            false
        }
    }

    /**
     * Flips the user's like on an image and returns the new state: true means liked, false means
     * not liked or an error. The like documents are the source of truth, and the image's
     * number_of_likes is reread and rewritten after each change. Example: a stored count of 5 and
     * an existing like leads to deleting that like, writing 4, and returning false.
     */
    suspend fun toggleLike(imageId: String, userId: String): Boolean {
        return try {
            val queries = listOf(
                Query.equal("user_id", userId),
                Query.equal("image_id", imageId)
            )

            val existingLikes = databases.listDocuments(
                "artify_1",
                "likes",
                queries
            )

            // Only the first match is deleted. If duplicate like documents exist for the pair, the
            // rest remain and the image still reads as liked afterwards.
            if (existingLikes.documents.isNotEmpty()) {

                databases.deleteDocument(
                    "artify_1",
                    "likes",
                    existingLikes.documents[0].id
                )
                // The count is read fresh from the image and then overwritten with an absolute
                // value in a separate call. getLikeCount yields 0 when the read fails, so the
                // value written is computed from 0 in that case.
                updateLikeCount(imageId, getLikeCount(imageId) - 1)
                Timber.d("Like removed successfully")
                false
            } else {

                val data = mapOf(
                    "user_id" to userId,
                    "image_id" to imageId
                )

                databases.createDocument(
                    "artify_1",
                    "likes",
                    ID.unique(),
                    data
                )
                updateLikeCount(imageId, getLikeCount(imageId) + 1)
                Timber.d("Like added successfully")
                true
            }
        } catch (e: AppwriteException) {
            Timber.d(e.message.toString())
            false
        }
    }

    /**
     * Writes the given number as the stored count rather than adding to it, so callers must supply
     * the final value. Failures are logged and swallowed, which means toggleLike still reports
     * success when only this step fails.
     */
    suspend fun updateLikeCount(imageId: String, targetLikeCount: Int) {
        try {

            databases.updateDocument(
                "artify_1",
                "images",
                imageId,
                data = mapOf("number_of_likes" to targetLikeCount)
            )

        } catch (e: AppwriteException) {
            Timber.d(e.message.toString())
        }
    }

    /**
     * Overwrites the balance with the given absolute value. Subscribers to subscribeToUserRealtime
     * then receive the same number through their update event. Errors are only logged.
     */
    suspend fun updateBalance(userId: String, balance: Int) {
        try {

            databases.updateDocument(
                "artify_1",
                "User",
                userId,
                data = mapOf("balance" to balance)
            )

        } catch (e: AppwriteException) {
            Timber.d(e.message.toString())
        }
    }

    /**
     * A partial update: only the keys in data change on the User document. The exception is logged
     * and then rethrown so the caller can react.
     */
    @Throws(AppwriteException::class)
    suspend fun updateUserData(userId: String, data: Map<String, Any>) {
        try {
            databases.updateDocument(
                databaseId = "artify_1",
                collectionId = "User",
                documentId = userId,
                data = data
            )
        } catch (e: AppwriteException) {
            Timber.e(e, "Error updating user document: ${e.message}")
            throw e
        }
    }

    /**
     * The name is updated first, so if the phone update fails the new name stays in place.
     * Appwrite requires the account password to change the phone. A phone string of length 0 or 1
     * skips that call completely.
     */
    suspend fun updateUserProfile(name: String, phone: String, password: String) {
        try {
            account.updateName(name = name)
            if (phone.length > 1) account.updatePhone(phone = phone, password = password)
        } catch (e: AppwriteException) {
            Timber.d(" updateUserProfile: ${e.message}")
            throw e
        }
    }

    suspend fun uploadImageToStorage(
        userId: String,
        url: String,
        like: Int,
        prompt: String,
        style: String,
        negativePrompt: String,
        guidanceScale: Double?,
        strength: Double?,
        steps: Int?
    ) {
        try {
            // The download runs on the IO dispatcher and must yield a ByteArray. Any other result
            // fails the cast with an exception that the AppwriteException catch below does not
            // handle.
            val imageFileObject = withContext(Dispatchers.IO) {
                // ImageDownloader is a compiled suspend body that blocks on the download: run it here.
                ImageDownloader(url, null).invokeSuspend(Unit) as ByteArray
            }
                val fileId = ID.unique()
                // The millisecond clock and the unique file ID together make the name distinct per
                // upload. Example: image_1700000000000_<fileId>.png.
                val fileName = "image_${System.currentTimeMillis()}_${fileId}.png"
                val file = InputFile.fromBytes(
                    bytes = imageFileObject,
                    filename = fileName,
                    mimeType = "image/png"
                )

                // Every logged-in user can read the stored file, but only the uploader can delete
                // it.
                val permissions = listOf(
                    Permission.read(Role.users()),
                    Permission.delete(Role.user(userId))
                )
                storage.createFile(
                    bucketId = "6658b99f003536e6fc3d",
                    fileId = fileId,
                    file = file,
                    permissions = permissions
                )

                // Construct the public URL
                val imageUrl =
                    "https://cloud.appwrite.io/v1/storage/buckets/6658b99f003536e6fc3d/files/${fileId}/view?project=YOUR_PROJECT_ID"

            // If the image document cannot be created, the file just uploaded is deleted so
            // storage keeps no orphan, and the error goes to the outer catch, where it is logged.
            // The caller therefore never sees the failure.
            try {
                createImageDocument(userId, imageUrl, like, prompt, style, negativePrompt, guidanceScale, strength, steps)
            } catch (e: AppwriteException) {
                storage.deleteFile(bucketId = "6658b99f003536e6fc3d", fileId = fileId)
                throw e
            }


        } catch (e: AppwriteException) {
            Timber.d("uploadImageToStorage: ${e.message}")
        }
    }

    /**
     * Sets profile_image on the User document. A failure is logged and not rethrown, so
     * uploadImageFile returns normally even when this step fails.
     */
    suspend fun updateUserProfileImage(userId: String, imageUrl: String) {
        try {
            databases.updateDocument(
                databaseId = "artify_1",
                collectionId = "User",
                documentId = userId,
                data = mapOf("profile_image" to imageUrl)
            )
        } catch (e: AppwriteException) {
            Timber.d(" updateUserDocument: ${e.message}")
        }
    }

    /**
     * Uploads a local file and then points the user's profile image at its view URL. The order
     * matters: the URL uses the fileId that createFile has just stored. The owner also gets update
     * permission on the file.
     */
    suspend fun uploadImageFile(userId: String, imageFile: File) {
        try {
            val fileId = ID.unique()

            val inputFile = InputFile.fromFile(file = imageFile)

            val permissions = listOf(
                Permission.read(Role.users()),
                Permission.delete(Role.user(userId)),
                Permission.update(Role.user(userId))
            )

            storage.createFile(
                bucketId = "6658b99f003536e6fc3d",
                fileId = fileId, file = inputFile,
                permissions = permissions
            )
            // Construct the public URL
            val imageUrl =
                "https://cloud.appwrite.io/v1/storage/buckets/6658b99f003536e6fc3d/files/${fileId}/view?project=YOUR_PROJECT_ID"

            updateUserProfileImage(userId, imageUrl)

        } catch (e: AppwriteException) {
            Timber.d(" uploadImgFile: ${e.message}")
        }
    }

    /**
     * Exchanges the user ID and token secret for a session and returns it, or null when the secret
     * is rejected or expired.
     */
    suspend fun verifyEmail(userId: String, secret: String): Session? {
        return try {
            val session = account.createSession(
                userId = userId,
                secret = secret
            )

            Timber.d("Email verified and session created for user: ${session.userId}")
            session
        } catch (e: AppwriteException) {
            Timber.e(e, "Failed to verify email")
            null
        }
    }

   /**
    * Needs the current password as well as the new one. The error is logged and rethrown so the UI
    * can report a wrong old password.
    */
   @Throws(AppwriteException::class)
    suspend fun updatePassword(password: String, oldPassword: String) {
        try {
            account.updatePassword(
                password = password,
                oldPassword = oldPassword
            )
        } catch (e: AppwriteException) {
            Timber.e(e,"failed to update password")

           throw e
        }
    }

    /**
     * Loads a single fixed config document and fills any missing field with a default: minimum
     * version 0, a stock update message and a stock store URL. Every Exception is caught here,
     * logged with its class name and rethrown, so the caller decides what a failed check means.
     */
    suspend fun fetchVersionConfig(): VersionConfig {
        return try {
            Timber.d("Fetching version config from database")
            Timber.d("Database ID: artify_1")
            Timber.d("Collection ID: version_config")
            Timber.d("Document ID: 6781909b001233d4b2ce")

            val document: Document<Map<String, Any>> = databases.getDocument(
                databaseId = "artify_1",
                collectionId = "version_config",
                documentId = "6781909b001233d4b2ce"
            )

            Timber.d("Document fetched successfully: ${document.id}")

            // A missing or non-numeric minimum_version gives 0, and a minimum of 0 does not block
            // any app version. The log line prints 32 as the current version no matter which build
            // is running.
            val minimumCode = (document.data["minimum_version"] as? Number)?.toInt() ?: 0
            Timber.d("Fetched minimum version: $minimumCode, current version: 32")
            val updateMessage = document.data["update_message"] as? String ?: "Please update to continue using the app"
            val storeUrl = document.data["store_url"] as? String ?: "https://y-03.cn/2i34TLcom.evmerix.app"

            val config = VersionConfig(
                minimumVersion = minimumCode,
                updateMessage = updateMessage,
                storeUrl = storeUrl
            )

            Timber.d("Created VersionConfig: $config")
            config
        } catch (e: Exception) {
            Timber.e(e, "Error checking version with details: ${e.message}")
            Timber.e("Exception class: ${e::class.java.simpleName}")
            throw e
        }
    }

    /**
     * Sends an email token for login. With phrase set to true, Appwrite returns a security phrase
     * that the app can show so the user can match it against the email. Returns null when the
     * request fails.
     */
    suspend fun createEmailVerificationToken(
        userId: String,
        email: String
    ): Token? {
        return try {
            val token = account.createEmailToken(
                userId = userId,
                email = email,
                phrase = true  // Request security phrase
            )
            Timber.d("Email verification token created for user: ${token.userId}")

            token
        } catch (e: AppwriteException) {
            Timber.e(e, "Failed to create email verification token")
            null
        }
    }

    /**
     * Turns a userId and secret pair into a session, even though the parameters are called email
     * and password. Failures are logged and rethrown.
     */
    @Throws(AppwriteException::class)
    suspend fun createSession(email: String, password: String): Session {
        try {
            val session = account.createSession(email, password)
            Timber.d("Session created for user: ${session.userId}")
            return session
        } catch (e: AppwriteException) {
            Timber.e(e, "Failed to create session")
            throw e
        }
    }
    /**
     * Creates the User document under the account's own ID with a starting balance of 8, an empty
     * profile image and no liked images. Any logged-in user can read it, and no write permission
     * is granted on it.
     */
    suspend fun createUserDocument(userId: String, email: String) {

        try {

            // Create user model
            val user = User(
                id = userId,
                balance = 8,
                profileImage = "",
                likedImages = emptyList()
            )

            val data = user.toMap()

            val permissions = listOf(
                Permission.read(Role.users())
            )

            databases.createDocument(
                "artify_1",
                "User",
                documentId = userId,
                data = data,
                permissions = permissions
            )

        } catch ( e: AppwriteException) {
            // A 409 conflict means the document already exists, so calling this again for the same
            // user leaves the first document unchanged. Every other error is also only logged.
            if (e.code == 409) { // Conflict: document already exists
                Timber.d("Document already exists for userId: $userId")
            } else {
                Timber.e(e, "Error creating document")
            }
        }
    }

    /**
     * Creates one image document with a fresh ID and the current ISO timestamp. getImages and
     * getUserImages sort on that timestamp, newest first. Nullable generation settings are stored
     * as nulls. Errors are rethrown so uploadImageToStorage can delete the stored file.
     */
    suspend fun createImageDocument(
        userId: String,
        imageUrl: String,
        likes: Int,
        prompt: String,
        style: String,
        negativePrompt: String,
        guidance: Double?,
        strength: Double?,
        steps: Int?
    ) {
        try {


            val documentId = ID.unique()
            val timestamp =  currentIsoTimestamp()
            Timber.d("upload image timestamp: $timestamp")

            val data = mapOf(
                "image_url" to imageUrl,
                "number_of_likes" to likes,
                "prompt" to prompt,
                "style" to style,
                "negative_prompt" to negativePrompt,
                "guidance" to guidance,
                "strength" to strength,
                "steps" to steps,
                "user" to userId,
                "timestamp" to timestamp
            )

            // Any user may update the document (likes keep their count on it); only its owner
            // may delete it.
            val permissions = listOf(
                Permission.read(Role.users()),
                Permission.update(Role.users()),
                Permission.delete(Role.user(userId))
            )

            databases.createDocument(
                "artify_1",
                "images",
                documentId = documentId,
                data = data,
                permissions = permissions
            )

        } catch (e: AppwriteException) {
            Timber.d("Error: ${e.message}")
            throw e
        }
    }

    /**
     * Loads the image first, takes its owner ID from the expanded "user" relation map, and deletes
     * only when that ID equals the first argument. A missing or non-map relation gives null, which
     * never equals a String argument, so the delete is refused.
     */
    @Throws(AppwriteException::class)
    suspend fun deleteImage(prompt: String, imageId: String) {
        try {
            // First, get the document to verify it exists and check ownership
            val document = databases.getDocument(
                databaseId = "artify_1",
                collectionId = "images",
                documentId = imageId
            )

            // Check if the user ID from the document matches the current user ID
            val documentUserId = (document.data["user"] as? Map<*, *>)?.get("id") as? String
            Timber.d("Document user ID: $documentUserId, Current user ID: $prompt")

            if (documentUserId != prompt) {
                Timber.e("Authorization failed: Document user ID ($documentUserId) doesn't match current user ID ($prompt)")
                // SecurityException is not an AppwriteException, so the catch below does not log
                // it and it reaches the caller unchanged.
                throw SecurityException("User not authorized to delete this image")
            }

            // If user is authorized, proceed with deletion
            databases.deleteDocument(
                databaseId = "artify_1",
                collectionId = "images",
                documentId = imageId
            )
            Timber.d("Document deleted successfully")
        } catch (e: AppwriteException) {
            Timber.e(e, "Error deleting document: ${e.message}")
            throw e
        }
    }

    /**
     * Returns the image's stored number_of_likes, or 0 when the field is missing or not numeric or
     * the fetch fails. A real count of 0 and an error therefore look the same.
     */
    suspend fun getLikeCount(imageId: String) = try {

        var count = 0

        val image = databases.getDocument(
            "artify_1",
            "images",
            imageId
        )

        count = (image.data["number_of_likes"] as? Number)?.toInt() ?: 0

        count

    } catch (e: AppwriteException) {
        Timber.d(e.message.toString())
        0
    }

    /**
     * Returns one page of all images, newest first. Pass null for the first page, then the last
     * document ID of the previous page as the cursor. A missing image_url, prompt or style fails
     * its non-null cast, which is not an AppwriteException and so propagates.
     */
    suspend fun getImages(cursor: String?, limit: Int): List<ImageDocument> {
        return try {

            val queries = mutableListOf<String>(
                Query.orderDesc("timestamp"),
                Query.limit(limit)
            )
            if (cursor != null) queries.add(Query.cursorAfter(cursor))

            databases.listDocuments(
                databaseId = "artify_1",
                collectionId = "images",
                queries = queries
            ).documents.map { document ->
                ImageDocument(
                    imageId = document.id,
                    imageUrl = document.data["image_url"] as String,
                    numberOfLikes = (document.data["number_of_likes"] as? Number)?.toInt() ?: 0,
                    prompt = document.data["prompt"] as String,
                    style = document.data["style"] as String,
                    timestamp = document.data["timestamp"] as? String
                )
            }

        } catch (e: AppwriteException) {
            Timber.d(e.message.toString())
            emptyList()
        }
    }

    /**
     * Returns the raw image document, or null when it cannot be fetched, for example because the
     * ID is unknown or access is denied.
     */
    suspend fun getImageDocument(imageId: String) = try {

        databases.getDocument(
            "artify_1",
            "images",
            imageId
        )

    } catch (e: AppwriteException) {
        Timber.d(e.message.toString())
        null
    }

    /**
     * Returns the logged-in account, or null when there is no valid session or the request fails.
     * Callers can use null as meaning logged out.
     */
    suspend fun getCurrentUser(): io.appwrite.models.User<Map<String, Any>>? {

            return try {
                val user = account.get()
                Timber.d("Got user: ${user?.id}")
                user
            } catch (e: AppwriteException) {
                Timber.e(e, "Failed to get logged in user")
                null
            }

    }

    /**
     * Pages through the prompt collection newest first, using the same cursor rules as getImages.
     * Missing numeric settings become 0 or 0.0, while prompt and image_url must be present
     * strings.
     */
    suspend fun getPrompts(cursor: String?, limit: Int): List<PromptDocument> {
        return try {

            val queries = mutableListOf<String>(
                Query.orderDesc("timestamp"),
                Query.limit(limit)
            )
            if (cursor != null) queries.add(Query.cursorAfter(cursor))

            databases.listDocuments(
                databaseId = "artify_1",
                collectionId = "66bbff85001f9386f12d",
                queries = queries
            ).documents.map { document ->
                PromptDocument(
                    promptId = document.id,
                    prompt = document.data["prompt"] as String,
                    style = document.data["style"] as? String,
                    negativePrompt = document.data["negative_prompt"] as? String,
                    guidance = (document.data["guidance"] as? Number)?.toDouble() ?: 0.0,
                    steps = (document.data["steps"] as? Number)?.toInt() ?: 0,
                    strength = (document.data["strength"] as? Number)?.toDouble() ?: 0.0,
                    isEssential = document.data["is_essential"] as? Boolean,
                    imageUrl = document.data["image_url"] as String,
                    timestamp = document.data["timestamp"] as? String
                )
            }

        } catch (e: AppwriteException) {
            Timber.d(" get prompts:  ${e.message}")
            emptyList()
        }
    }

    /**
     * Reads the balance on demand, returning 0 when the document or field is missing or the fetch
     * fails. As with getLikeCount, an error and a true 0 cannot be told apart.
     */
    suspend fun getBalance(userId: String): Int {

        var balance = 0

        try {

            val balanceDocument = databases.getDocument(
                "artify_1",
                "User",
                userId
            )

            balance = (balanceDocument.data["balance"] as? Number)?.toInt() ?: 0

            Timber.d("balance: $balance")

        } catch (e: AppwriteException) {
            Timber.d("balanceDocument ${e.message}")
        }

        return balance
    }

    /**
     * Same paging as getImages, limited to documents whose "user" field equals userId.
     */
    suspend fun getUserImages(userId: String, cursor: String?, limit: Int): List<ImageDocument> {
        return try {

            val queries = mutableListOf<String>(
                Query.equal("user", userId),
                Query.orderDesc("timestamp"),
                Query.limit(limit)
            )
            if (cursor != null) queries.add(Query.cursorAfter(cursor))

            databases.listDocuments(
                databaseId = "artify_1",
                collectionId = "images",
                queries = queries
            ).documents.map { document ->
                ImageDocument(
                    imageId = document.id,
                    imageUrl = document.data["image_url"] as String,
                    numberOfLikes = (document.data["number_of_likes"] as? Number)?.toInt() ?: 0,
                    prompt = document.data["prompt"] as String,
                    style = document.data["style"] as String,
                    timestamp = document.data["timestamp"] as? String
                )
            }

        } catch (e: AppwriteException) {
            Timber.d(e.message.toString())
            emptyList()
        }

    }

    /**
     * Runs the same user and image query as toggleLike and reports whether any like exists. Any
     * AppwriteException gives false, which reads as not liked.
     */
    suspend fun isImageLikedByUser(imageId: String, userId: String) = try {
        val queries = listOf(
            Query.equal("user_id", userId),
            Query.equal("image_id", imageId)
        )

        val existingLikes = databases.listDocuments(
            "artify_1",
            "likes",
            queries
        )

        existingLikes.documents.isNotEmpty()
    } catch (e: AppwriteException) {
        Timber.d(e.message.toString())
        false
    }

    /**
     * Like getUserDocumentRaw, but this one also catches non-Appwrite exceptions, so no error of
     * any kind escapes; each failure returns null.
     */
    suspend fun getUserDocument(userId: String): Document<Map<String, Any>>? {
        return try {
                databases.getDocument(
                databaseId = "artify_1",
                collectionId = "User",
                documentId = userId
            )
        } catch (e: AppwriteException) {
            Timber.e(e, "Error fetching user document: ${e.message}")
                null
            } catch (e: Exception) {
                Timber.e(e, "Unexpected error fetching user document")
                null
            }

    }

    /**
     * Returns the image IDs the user liked, newest like first. The cursor must be the ID of a like
     * document, not an image ID, because the query pages over the likes collection. The dollar
     * sign is escaped so the string holds the system field name $createdAt.
     */
    suspend fun getLikedImageIds(userId: String, lastLikeId: String?, limit: Int): List<String> {
        return try {
            val queries = mutableListOf(
                Query.equal("user_id", userId),
                Query.limit(limit)
            )
            queries.add(Query.orderDesc("\$createdAt"))
            if (lastLikeId != null) queries.add(Query.cursorAfter(lastLikeId))

            databases.listDocuments(
                databaseId = "artify_1",
                collectionId = "likes",
                queries = queries
            ).documents.map { document ->
                document.data["image_id"] as String
            }
        } catch (e: AppwriteException) {
            Timber.d(e.message.toString())
            emptyList()
        }
    }

    /**
     * Errors from creating the session are not caught and reach the caller. The push target is
     * registered only after the session exists, so it is created for the newly logged-in account.
     * A failed registration is logged, and the login still returns its session.
     */
    suspend fun loginWithEmail(email: String, password: String, pushToken: String?): Session {
        Timber.d("Attempting login for email: $email")
        val session = account.createEmailPasswordSession(email, password)

        if (pushToken != null) {
            try {

                account.createPushTarget(
                    targetId = ID.unique(),
                    identifier = pushToken
                )
            } catch (e: Exception) {
                Timber.d(e, "Failed to register push target")
            }
        }

        return session
    }

    /**
     * Deletes only the current session, so other devices stay logged in. The error is logged and
     * rethrown.
     */
    @Throws(AppwriteException::class)
    suspend fun logout() {
       try {
            account.deleteSession("current")

            Timber.d("User logged out successfully")
        } catch (e: AppwriteException) {
            Timber.e(e, "Failed to logout")
           throw e
        }
    }

    /**
     * Asks Appwrite to email a recovery link based on url. The link carries the userId and secret
     * that resetPassword needs. Returns null on failure.
     */
    suspend fun createPasswordRecoveryToken(email: String, url: String): Token? {
         return try {
            val token = account.createRecovery(
                email = email,
                url = url
            )
            Timber.d("Password reset token created")
            token
        } catch (e: AppwriteException) {
            Timber.e(e, "Failed to create password reset token")
            null
        }
    }

    /**
     * Completes recovery by setting the new password with the userId and secret from the recovery
     * link. Returns null when the secret is invalid or the password is rejected.
     */
    suspend fun resetPassword(userId: String, secret: String, password: String): Token? {
        return try {
            val token = account.updateRecovery(
                userId = userId,
                secret = secret,
                password = password
            )
            Timber.d("Password updated successfully")
            token
        } catch (e: AppwriteException) {
            Timber.e(e, "Failed to update password")
            null
        }
    }

    /**
     * Starts the provider's OAuth flow from the given activity. The SDK redirects to the success
     * or failure address when it finishes. Errors raised while starting the flow are logged and
     * rethrown.
     */
    @Throws(AppwriteException::class)
    suspend fun loginWithOAuth(activity: ComponentActivity, name: OAuthProvider) {
        try {
            Timber.d("Starting OAuth2 token creation")
            account.createOAuth2Token(
                activity = activity,
                provider = name,
                success = "https://oauth.example/oauth2/success",
                failure = "https://oauth.example/oauth2/failure"
            )
            Timber.d("OAuth2 token creation call completed")
        } catch (e: AppwriteException) {
            Timber.e(e, "Error in OAuth token creation: ${e.message}")
            throw e
        }
    }

    /**
     * Creates the account with a generated ID. Errors propagate unlogged, for example when the
     * email is already registered. No User document is created here; createUserDocument does that
     * step.
     */
    suspend fun createAccount(email: String, password: String): io.appwrite.models.User<Map<String, Any>> {

            val user = account.create(
                userId = ID.unique(),
                email = email,
                password = password
            )
            Timber.d("User created with ID: ${user.id}")
            return user

    }

    /**
     * Returns the User document, or null on an Appwrite error; other exceptions are not caught.
     */
    suspend fun getUserDocumentRaw(userId: String): Document<Map<String, Any>>? {
        return try {
            databases.getDocument(
                "artify_1",
                "User",
                userId
            )
        } catch (e: AppwriteException) {
            Timber.d(" updateUserDocument: ${e.message}")
            null
        }
    }

    /**
     * Records one generation cost per call. The outcome comes back as a Result, so callers can
     * inspect a failure without a try block.
     */
    @JvmName("logImageCost")
    suspend fun logImageCost(userId: String, actualCost: Double): Result<Unit> {
        return try {
            val data = mapOf(
                "user_id" to userId,
                "actual_cost" to actualCost
            )
            databases.createDocument(
                "artify_1",
                "ImageGenerationCost",
                ID.unique(),
                data
            )
            Result.success(Unit)
        } catch (e: AppwriteException) {
            Timber.d(e.message.toString())
            Result.failure(e)
        }
    }

    /**
     * Full-text search on prompt with cursor paging. Results come in the search's own order, since
     * no sort query is added, and errors are logged and rethrown rather than returned as an empty
     * list.
     */
    @Throws(AppwriteException::class)
    suspend fun searchPrompts(searchText: String, cursor: String?, limit: Int): List<PromptDocument> {
        try {
            val queries = mutableListOf<String>(
                Query.search("prompt", searchText),
                Query.limit(limit)
            )
            if (cursor != null) queries.add(Query.cursorAfter(cursor))
            val result = databases.listDocuments(
                databaseId = "artify_1",
                collectionId = "66bbff85001f9386f12d",
                queries = queries
            )

            return result.documents.map { document ->
                PromptDocument(
                    promptId = document.id,
                    prompt = document.data["prompt"] as String,
                    style = document.data["style"] as? String,
                    negativePrompt = document.data["negative_prompt"] as? String,
                    guidance = (document.data["guidance"] as? Number)?.toDouble() ?: 0.0,
                    steps = (document.data["steps"] as? Number)?.toInt() ?: 0,
                    strength = (document.data["strength"] as? Number)?.toDouble() ?: 0.0,
                    isEssential = document.data["is_essential"] as? Boolean,
                    imageUrl = document.data["image_url"] as String,
                    timestamp = document.data["timestamp"] as? String
                )
            }
        } catch (e: AppwriteException) {
            Timber.d("Error searching prompts: ${e.message}")
            throw e
        }
    }


}
