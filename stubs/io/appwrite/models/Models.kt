// Stand-in for the Appwrite Android SDK (io.appwrite.models): not Appwrite's code. Plain value
// classes with the fields the app reads; io.appwrite.stub.AppwriteServer fills them.
package io.appwrite.models

data class User<T>(
    val id: String,
    val createdAt: String,
    val name: String,
    val email: String,
    val phone: String,
    val emailVerification: Boolean,
    val phoneVerification: Boolean,
    val prefs: T
)

data class Session(
    val id: String,
    val createdAt: String,
    val userId: String,
    val expire: String,
    /** "email", "token" (e-mail code) or the OAuth provider, e.g. "google". */
    val provider: String,
    val current: Boolean,
    /** Empty, as a client sees it: the session lives in the client. */
    val secret: String = ""
)

data class Token(
    val id: String,
    val createdAt: String,
    val userId: String,
    /** Empty: the secret goes to the user's mailbox, not to the caller. */
    val secret: String,
    val expire: String,
    /** Security phrase shown to the user when asked for; empty otherwise. */
    val phrase: String = ""
)

data class Target(
    val id: String,
    val createdAt: String,
    val userId: String,
    val providerType: String,
    val identifier: String
)

data class Document<T>(
    val id: String,
    val collectionId: String,
    val databaseId: String,
    val createdAt: String,
    val updatedAt: String,
    val permissions: List<String>,
    /** The attributes, with the system ones ($id, $createdAt, ...) beside them. */
    val data: T
)

data class DocumentList<T>(val total: Long, val documents: List<Document<T>>)

data class File(
    val id: String,
    val bucketId: String,
    val createdAt: String,
    val name: String,
    val mimeType: String,
    val sizeOriginal: Long
)

data class Execution(
    val id: String,
    val functionId: String,
    /** "completed", "failed" or, for async runs, "waiting". */
    val status: String,
    val requestMethod: String,
    val requestPath: String,
    val responseStatusCode: Long,
    val responseBody: String
)

/** A file to upload: from a path on disk or from bytes in memory. */
class InputFile private constructor(
    val path: String,
    val filename: String,
    val mimeType: String,
    val data: ByteArray?
) {
    fun bytes(): ByteArray = data ?: java.io.File(path).readBytes()

    companion object {
        @JvmStatic
        fun fromFile(file: java.io.File): InputFile = InputFile(file.path, file.name, "", null)

        @JvmStatic
        fun fromBytes(bytes: ByteArray, filename: String = "", mimeType: String = ""): InputFile =
            InputFile("", filename, mimeType, bytes)
    }
}

class RealtimeResponseEvent<T>(
    /** What happened, e.g. "databases.D.collections.C.documents.ID.update" (and wildcard forms). */
    val events: Collection<String>,
    /** Where it happened: "documents", "databases.D.collections.C.documents", "...documents.ID". */
    val channels: Collection<String>,
    val timestamp: String,
    val payload: T
)

class RealtimeSubscription(private val onClose: () -> Unit) {
    fun close() = onClose()
}
