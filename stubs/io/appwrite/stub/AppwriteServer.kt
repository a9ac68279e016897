// Stand-in for the Appwrite server: not Appwrite's code. An in-memory store behind the io.appwrite
// stand-in SDK, written from what the app calls and does with the answers: accounts with passwords,
// sessions, e-mail codes, recovery secrets, push targets, documents with queries, files in buckets,
// realtime events and the app's one function. What a server would e-mail is kept in [mails] and logged.
package io.appwrite.stub

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import io.appwrite.Client
import io.appwrite.ID
import io.appwrite.exceptions.AppwriteException
import io.appwrite.models.Document
import io.appwrite.models.DocumentList
import io.appwrite.models.Execution
import io.appwrite.models.File
import io.appwrite.models.InputFile
import io.appwrite.models.RealtimeResponseEvent
import io.appwrite.models.RealtimeSubscription
import io.appwrite.models.Session
import io.appwrite.models.Target
import io.appwrite.models.Token
import io.appwrite.models.User
import org.json.JSONArray
import org.json.JSONObject
import java.security.SecureRandom
import java.time.Instant

object AppwriteServer {

    /** A message the server sent: [secret] is the 6-digit code or the recovery secret, [link] the recovery link. */
    data class Mail(val to: String, val kind: String, val userId: String, val secret: String, val link: String?, val phrase: String)

    /** An account at a sign-in provider: the stand-in "signs in" as it when the app asks for that provider. */
    data class ProviderAccount(val email: String, val name: String)

    /** A function request: path, method, body and the calling user (null for a guest). */
    class FunctionRequest(val path: String, val method: String, val body: String, val userId: String?)

    class FunctionResponse(val status: Int, val body: String)

    const val DATABASE = "artify_1"
    const val BUCKET = "6658b99f003536e6fc3d"
    const val KEY_FUNCTION = "66cf3c9c00212688f5fb"
    const val KEY_COLLECTION = "6784219f000a2c139266"

    /** Service keys held as data (documents of [KEY_COLLECTION]); the key function hands out their document ids. */
    val API_KEYS = mapOf("getimg" to "local-getimg-key", "revenuecat" to "local-revenuecat-key", "cloud_vision" to "local-cloud-vision-key")

    private class UserRec(val id: String, var email: String, var password: String?, var name: String, val createdAt: String) {
        var phone = ""
        var emailVerification = false
        val targets = LinkedHashMap<String, Target>()
    }

    private class SessionRec(val id: String, val userId: String, val provider: String, val createdAt: String)
    private class TokenRec(val userId: String, val secret: String, val kind: String, val expires: Long)
    private class DocRec(val id: String, val seq: Long, val createdAt: String, var updatedAt: String,
                         var permissions: List<String>, val data: MutableMap<String, Any?>)
    private class FileRec(val file: File, val bytes: ByteArray)
    private class Sub(val channels: Set<String>, val callback: (RealtimeResponseEvent<Any>) -> Unit)

    private val lock = Any()
    private val random = SecureRandom()
    private var seq = 0L
    private val users = LinkedHashMap<String, UserRec>()
    private val sessions = HashMap<String, SessionRec>()
    private val tokens = ArrayList<TokenRec>()
    private val collections = HashMap<String, LinkedHashMap<String, DocRec>>()
    private val buckets = HashMap<String, LinkedHashMap<String, FileRec>>()
    private val subs = ArrayList<Sub>()
    private val outbox = ArrayList<Mail>()

    /** Collections a guest may read; every other collection needs a signed-in user. */
    private val publicRead = setOf("version_config")

    /** Relationship attributes: collection -> (attribute -> related collection); read back as the related document. */
    private val relations = mapOf("images" to mapOf("user" to "User"))

    /** Functions by id. Each answers from the request; see [reset] for the app's key function. */
    val functions = HashMap<String, (FunctionRequest) -> FunctionResponse>()

    /** Accounts at sign-in providers by provider name ("google"); remove one to make that sign-in fail. */
    val providerAccounts = HashMap<String, ProviderAccount>()

    /** Everything sent by mail, oldest first. */
    val mails: List<Mail> get() = synchronized(lock) { outbox.toList() }

    /** The last OAuth return link the stand-in sent back to the app. */
    @Volatile
    var lastOAuthRedirect: String? = null
        private set

    /**
     * Tests: a held collection's listDocuments waits until the test completes the returned deferred, as a
     * network slower than the local cache would (Room drops a cache write that lands during a paging source's
     * first load, so a test that needs the order "cache read, then network" holds the answer until then).
     */
    val held = java.util.concurrent.ConcurrentHashMap<String, kotlinx.coroutines.CompletableDeferred<Unit>>()
    fun hold(collectionId: String) = kotlinx.coroutines.CompletableDeferred<Unit>().also { held[collectionId] = it }

    init {
        reset()
    }

    /** Empties the store, then puts back the app's fixed data: version config, service keys, key function, bucket. */
    fun reset() {
        synchronized(lock) {
            users.clear(); sessions.clear(); tokens.clear(); collections.clear(); buckets.clear()
            subs.clear(); outbox.clear(); functions.clear(); providerAccounts.clear()
            lastOAuthRedirect = null
            held.clear()
            buckets[BUCKET] = LinkedHashMap()
            providerAccounts["google"] = ProviderAccount("google.user@example.com", "Google User")
        }
        seedDocument(DATABASE, "version_config", "6781909b001233d4b2ce", mapOf("minimum_version" to 32))
        API_KEYS.forEach { (service, key) -> seedDocument(DATABASE, KEY_COLLECTION, "key_$service", mapOf("key" to key)) }
        functions[KEY_FUNCTION] = { request ->
            val service = request.path.trim('/')
            if (request.method == "GET" && service in API_KEYS) {
                FunctionResponse(200, JSONObject().put("documentId", "key_$service").toString())
            } else {
                FunctionResponse(404, JSONObject().put("error", "Unknown service: ${request.path}").toString())
            }
        }
    }

    /** Test and try data: writes a document directly, as the server's console would. */
    fun seedDocument(databaseId: String, collectionId: String, documentId: String, data: Map<String, Any?>) {
        synchronized(lock) {
            val now = now()
            collection(databaseId, collectionId)[documentId] =
                DocRec(documentId, ++seq, now, now, emptyList(), data.filterKeys { !it.startsWith("$") }.toMutableMap())
        }
    }

    /** Mails sent to [email] of [kind] ("code" or "recovery"), newest last. */
    fun mailsTo(email: String, kind: String): List<Mail> = mails.filter { it.to.equals(email, true) && it.kind == kind }

    /** The bytes behind a file view URL (".../storage/buckets/{bucket}/files/{file}/view..."), or null. */
    fun fileBytes(viewUrl: String): ByteArray? {
        val m = Regex("/storage/buckets/([^/]+)/files/([^/]+)/view").find(viewUrl) ?: return null
        return synchronized(lock) { buckets[m.groupValues[1]]?.get(m.groupValues[2])?.bytes }
    }

    fun fileViewUrl(bucketId: String, fileId: String) =
        "https://cloud.appwrite.io/v1/storage/buckets/$bucketId/files/$fileId/view?project=YOUR_PROJECT_ID"

    // ---- helpers

    private fun fail(code: Int, type: String, message: String): Nothing =
        throw AppwriteException(message, code, type, JSONObject().put("message", message).put("code", code).put("type", type).toString())

    private fun now(): String = Instant.now().toString()
    private fun later(ms: Long): String = Instant.ofEpochMilli(System.currentTimeMillis() + ms).toString()
    private fun newId(id: String) = if (id == "unique()") ID.unique() else id
    private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun log(message: String) = println("[Appwrite stand-in] $message")

    private fun sessionUser(client: Client): UserRec {
        val session = client.sessionId?.let { sessions[it] }
            ?: fail(401, "general_unauthorized_scope", "User (role: guests) missing scope (account)")
        return users[session.userId] ?: fail(401, "user_not_found", "User with the requested ID could not be found.")
    }

    private fun userView(u: UserRec) =
        User<Map<String, Any>>(u.id, u.createdAt, u.name, u.email, u.phone, u.emailVerification, false, emptyMap())

    private fun newSession(client: Client, userId: String, provider: String): Session {
        val rec = SessionRec(ID.unique(), userId, provider, now())
        sessions[rec.id] = rec
        client.sessionId = rec.id
        return sessionView(rec, true)
    }

    private fun sessionView(s: SessionRec, current: Boolean) =
        Session(s.id, s.createdAt, s.userId, Instant.parse(s.createdAt).plusSeconds(365L * 86400).toString(), s.provider, current)

    private fun validPassword(password: String) {
        if (password.length !in 8..256)
            fail(400, "general_argument_invalid", "Invalid `password` param: Password must be between 8 and 256 characters long.")
    }

    private fun userByEmail(email: String) = users.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    private fun takeToken(userId: String, secret: String, vararg kinds: String): TokenRec {
        val t = tokens.firstOrNull { it.userId == userId && it.secret == secret && it.kind in kinds && it.expires > System.currentTimeMillis() }
            ?: fail(401, "user_invalid_token", "Invalid token passed in the request.")
        tokens.remove(t)
        return t
    }

    private fun send(mail: Mail) {
        outbox.add(mail)
        log("mail to ${mail.to} (${mail.kind}): secret=${mail.secret}" + (mail.link?.let { " link=$it" } ?: "") +
            (if (mail.phrase.isNotEmpty()) " phrase=${mail.phrase}" else ""))
    }

    // ---- account

    internal fun getAccount(client: Client) = synchronized(lock) { userView(sessionUser(client)) }

    internal fun createAccount(userId: String, email: String, password: String, name: String?) = synchronized(lock) {
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email.trim()))
            fail(400, "general_argument_invalid", "Invalid `email` param: Value must be a valid email address")
        validPassword(password)
        val id = newId(userId)
        if (users.containsKey(id) || userByEmail(email) != null)
            fail(409, "user_already_exists", "A user with the same id, email, or phone already exists in this project.")
        val u = UserRec(id, email.trim(), password, name ?: "", now())
        users[id] = u
        userView(u)
    }

    internal fun createEmailPasswordSession(client: Client, email: String, password: String) = synchronized(lock) {
        val u = userByEmail(email)
        if (u == null || u.password == null || u.password != password)
            fail(401, "user_invalid_credentials", "Invalid credentials. Please check the email and password.")
        // A new session is made, and replaces the client's session id, even while the client
        // already holds an active session, unlike Appwrite, which refuses to create a session
        // while one is active.
        newSession(client, u.id, "email")
    }

    private val words1 = listOf("Brave", "Quiet", "Lucky", "Swift", "Calm", "Bright")
    private val words2 = listOf("Otter", "Falcon", "Maple", "River", "Comet", "Harbor")

    internal fun createEmailToken(userId: String, email: String, phrase: Boolean) = synchronized(lock) {
        val u = userByEmail(email) ?: UserRec(newId(userId), email.trim(), null, "", now()).also { users[it.id] = it }
        val code = "%06d".format(random.nextInt(1_000_000))
        val words = if (phrase) "${words1[random.nextInt(words1.size)]} ${words2[random.nextInt(words2.size)]}" else ""
        tokens.add(TokenRec(u.id, code, "email", System.currentTimeMillis() + 15 * 60_000))
        send(Mail(u.email, "code", u.id, code, null, words))
        Token(ID.unique(), now(), u.id, "", later(15 * 60_000), words)
    }

    internal fun createSession(client: Client, userId: String, secret: String) = synchronized(lock) {
        val u = users[userId] ?: fail(404, "user_not_found", "User with the requested ID could not be found.")
        val t = takeToken(userId, secret, "email", "oauth")
        if (t.kind == "email") u.emailVerification = true
        newSession(client, userId, if (t.kind == "email") "token" else "oauth2")
    }

    internal fun getSession(client: Client, sessionId: String) = synchronized(lock) {
        val u = sessionUser(client)
        val id = if (sessionId == "current") client.sessionId else sessionId
        val s = sessions[id]?.takeIf { it.userId == u.id }
            ?: fail(404, "user_session_not_found", "The current user session could not be found.")
        sessionView(s, s.id == client.sessionId)
    }

    internal fun deleteSession(client: Client, sessionId: String): Any = synchronized(lock) {
        val s = getSession(client, sessionId)
        sessions.remove(s.id)
        if (s.id == client.sessionId) client.sessionId = null
        Unit
    }

    /** The provider's page: signs in as [providerAccounts] holds, then opens the app's return link. */
    internal fun oauth2(activity: ComponentActivity, provider: String, success: String?, failure: String?) {
        val link = synchronized(lock) {
            val account = providerAccounts[provider]
            if (account == null) {
                (failure ?: fail(400, "general_argument_invalid", "Invalid `failure` param")) +
                    "?error=" + Uri.encode("""{"message":"Sign-in at $provider was refused","code":401}""")
            } else {
                val u = userByEmail(account.email)
                    ?: UserRec(ID.unique(), account.email, null, account.name, now()).also { users[it.id] = it }
                u.emailVerification = true
                val secret = hex(32)
                tokens.add(TokenRec(u.id, secret, "oauth", System.currentTimeMillis() + 15 * 60_000))
                (success ?: fail(400, "general_argument_invalid", "Invalid `success` param")) +
                    "?userId=" + Uri.encode(u.id) + "&secret=" + secret
            }
        }
        lastOAuthRedirect = link
        log("OAuth ($provider) returns to $link")
        // The SDK opens the provider's page in a browser. Here the return link goes straight back
        // to the calling activity's own class, with SINGLE_TOP and CLEAR_TOP set, so an instance
        // already on top receives it rather than a new one.
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(activity, activity.javaClass)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    internal fun createRecovery(email: String, url: String) = synchronized(lock) {
        val u = userByEmail(email) ?: fail(404, "user_not_found", "User with the requested ID could not be found.")
        val secret = hex(32)
        val expire = later(3_600_000)
        tokens.add(TokenRec(u.id, secret, "recovery", System.currentTimeMillis() + 3_600_000))
        val link = url + (if ('?' in url) "&" else "?") + "userId=${Uri.encode(u.id)}&secret=$secret&expire=${Uri.encode(expire)}"
        send(Mail(u.email, "recovery", u.id, secret, link, ""))
        Token(ID.unique(), now(), u.id, "", expire)
    }

    internal fun updateRecovery(userId: String, secret: String, password: String) = synchronized(lock) {
        val u = users[userId] ?: fail(404, "user_not_found", "User with the requested ID could not be found.")
        validPassword(password)
        takeToken(userId, secret, "recovery")
        u.password = password
        Token(ID.unique(), now(), u.id, "", now())
    }

    internal fun updatePassword(client: Client, password: String, oldPassword: String?) = synchronized(lock) {
        val u = sessionUser(client)
        if (u.password != null && u.password != oldPassword)
            fail(401, "user_invalid_credentials", "Invalid credentials. Please check the email and password.")
        validPassword(password)
        u.password = password
        userView(u)
    }

    internal fun updateName(client: Client, name: String) = synchronized(lock) {
        val u = sessionUser(client)
        if (name.length > 128) fail(400, "general_argument_invalid", "Invalid `name` param: Value must be a valid string and at least 1 chars and no longer than 128 chars")
        u.name = name
        userView(u)
    }

    internal fun updatePhone(client: Client, phone: String, password: String) = synchronized(lock) {
        val u = sessionUser(client)
        if (!Regex("^\\+[1-9]\\d{6,14}$").matches(phone))
            fail(400, "general_argument_invalid", "Invalid `phone` param: Phone number must start with a '+' can have a maximum of fifteen digits.")
        if (u.password != null && u.password != password)
            fail(401, "user_invalid_credentials", "Invalid credentials. Please check the email and password.")
        if (users.values.any { it !== u && it.phone == phone })
            fail(409, "user_phone_already_exists", "A user with the same phone number already exists in the current project.")
        u.phone = phone
        userView(u)
    }

    internal fun createPushTarget(client: Client, targetId: String, identifier: String) = synchronized(lock) {
        val u = sessionUser(client)
        val id = newId(targetId)
        if (users.values.any { id in it.targets }) fail(409, "user_target_already_exists", "A target with the same ID already exists.")
        Target(id, now(), u.id, "push", identifier).also { u.targets[id] = it }
    }

    internal fun updatePushTarget(client: Client, targetId: String, identifier: String) = synchronized(lock) {
        val u = sessionUser(client)
        val t = u.targets[targetId] ?: fail(404, "user_target_not_found", "The target could not be found.")
        t.copy(identifier = identifier).also { u.targets[targetId] = it }
    }

    /** Push targets of a user (what a messaging provider would send to). */
    fun pushTargets(userId: String): List<Target> = synchronized(lock) { users[userId]?.targets?.values?.toList() ?: emptyList() }

    // ---- databases

    private fun collection(db: String, col: String) = collections.getOrPut("$db/$col") { LinkedHashMap() }

    /**
     * Access only asks whether a session exists (or, for reads, whether the collection is public).
     * The permissions lists given on create and update are stored and returned but never
     * consulted, unlike Appwrite, which grants each read and write by collection and document
     * permissions.
     */
    private fun access(client: Client, col: String, write: Boolean) {
        if (!write && col in publicRead) return
        if (client.sessionId?.let { sessions[it] } == null)
            fail(401, "user_unauthorized", "The current user is not authorized to perform the requested action.")
    }

    private fun docNotFound(): Nothing = fail(404, "document_not_found", "Document with the requested ID could not be found.")

    private fun fullMap(db: String, col: String, d: DocRec): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>(d.data)
        relations[col]?.forEach { (attribute, related) ->
            val id = map[attribute] as? String
            if (id != null) map[attribute] = collection(db, related)[id]?.let { fullMap(db, related, it) }
        }
        map["\$id"] = d.id; map["\$collectionId"] = col; map["\$databaseId"] = db
        map["\$createdAt"] = d.createdAt; map["\$updatedAt"] = d.updatedAt; map["\$permissions"] = d.permissions
        return map
    }

    @Suppress("UNCHECKED_CAST")
    private fun view(db: String, col: String, d: DocRec) =
        Document(d.id, col, db, d.createdAt, d.updatedAt, d.permissions, fullMap(db, col, d) as Map<String, Any>)

    /**
     * Any keys are kept, except those starting with "$", with no check against a schema, unlike
     * Appwrite, which rejects a document carrying attributes its collection does not define.
     */
    private fun attributes(data: Any?): Map<String, Any?> = when (data) {
        null -> emptyMap()
        is Map<*, *> -> data.entries.associate { it.key.toString() to it.value }.filterKeys { !it.startsWith("$") }
        else -> fail(400, "document_invalid_structure", "Invalid document structure: data must be an object")
    }

    internal fun createDocument(client: Client, db: String, col: String, documentId: String, data: Any, permissions: List<String>?): Document<Map<String, Any>> {
        val doc = synchronized(lock) {
            access(client, col, true)
            val id = newId(documentId)
            val docs = collection(db, col)
            if (id in docs) fail(409, "document_already_exists", "Document with the requested ID already exists. Try again with a different ID or use ID.unique() to generate a unique ID.")
            val now = now()
            val rec = DocRec(id, ++seq, now, now, permissions ?: emptyList(), attributes(data).toMutableMap())
            docs[id] = rec
            view(db, col, rec)
        }
        publish(db, col, doc, "create")
        return doc
    }

    internal fun getDocument(client: Client, db: String, col: String, documentId: String) = synchronized(lock) {
        access(client, col, false)
        view(db, col, collection(db, col)[documentId] ?: docNotFound())
    }

    internal fun updateDocument(client: Client, db: String, col: String, documentId: String, data: Any?, permissions: List<String>?): Document<Map<String, Any>> {
        val doc = synchronized(lock) {
            access(client, col, true)
            val rec = collection(db, col)[documentId] ?: docNotFound()
            rec.data.putAll(attributes(data))
            if (permissions != null) rec.permissions = permissions
            rec.updatedAt = now()
            view(db, col, rec)
        }
        publish(db, col, doc, "update")
        return doc
    }

    internal fun deleteDocument(client: Client, db: String, col: String, documentId: String): Any {
        val doc = synchronized(lock) {
            access(client, col, true)
            val docs = collection(db, col)
            val rec = docs[documentId] ?: docNotFound()
            view(db, col, rec).also { docs.remove(documentId) }
        }
        publish(db, col, doc, "delete")
        return Unit
    }

    private fun value(d: DocRec, attribute: String): Any? = when (attribute) {
        "\$id" -> d.id
        "\$createdAt" -> d.createdAt
        "\$updatedAt" -> d.updatedAt
        else -> d.data[attribute]
    }

    private fun norm(v: Any?): Any? = if (v is Number) v.toDouble() else v

    @Suppress("UNCHECKED_CAST")
    private fun compareValues(a: Any?, b: Any?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is Comparable<*> && a::class == b::class -> (a as Comparable<Any>).compareTo(b)
        else -> a.toString().compareTo(b.toString())
    }

    /**
     * Queries as Appwrite reads them: equal (any of the values; for a list attribute, any element),
     * search (any word of the text begins a word of the attribute, case-insensitive), orderAsc/orderDesc
     * (then by insertion), limit (default 25), offset, cursorAfter (documents after that one in this order).
     */
    internal fun listDocuments(client: Client, db: String, col: String, queries: List<String>) = synchronized(lock) {
        access(client, col, false)
        var docs = collection(db, col).values.toList()
        val orders = ArrayList<Pair<String, Boolean>>()
        var limit = 25
        var offset = 0
        var cursor: String? = null
        for (raw in queries) {
            val q = try { JSONObject(raw) } catch (e: Exception) { fail(400, "general_query_invalid", "Invalid query: $raw") }
            val attribute = q.optString("attribute")
            val values = q.optJSONArray("values") ?: JSONArray()
            val list = (0 until values.length()).map { values.get(it) }
            // Only equal, search, orderAsc, orderDesc, limit, offset and cursorAfter are read. Any
            // other method, such as notEqual or lessThan, fails here with 400, where Appwrite
            // accepts it.
            when (q.getString("method")) {
                "equal" -> docs = docs.filter { d ->
                    val v = value(d, attribute)
                    if (v is Collection<*>) v.any { e -> list.any { norm(it) == norm(e) } } else list.any { norm(it) == norm(v) }
                }
                "search" -> {
                    // Search works on any attribute here, with no index, unlike Appwrite, which
                    // answers a search query only on an attribute that has a fulltext index.
                    val terms = list.firstOrNull()?.toString()?.lowercase()?.split(Regex("\\W+"))?.filter { it.isNotEmpty() }.orEmpty()
                    docs = docs.filter { d ->
                        val words = value(d, attribute)?.toString()?.lowercase()?.split(Regex("\\W+")).orEmpty()
                        terms.any { t -> words.any { it.startsWith(t) } }
                    }
                }
                "orderAsc" -> orders.add(attribute to true)
                "orderDesc" -> orders.add(attribute to false)
                "limit" -> limit = (list.firstOrNull() as? Number)?.toInt() ?: limit
                "offset" -> offset = (list.firstOrNull() as? Number)?.toInt() ?: offset
                "cursorAfter" -> cursor = list.firstOrNull()?.toString()
                else -> fail(400, "general_query_invalid", "Invalid query method: ${q.getString("method")}")
            }
        }
        val order = Comparator<DocRec> { a, b ->
            for ((attribute, asc) in orders) {
                val c = compareValues(value(a, attribute), value(b, attribute))
                if (c != 0) return@Comparator if (asc) c else -c
            }
            a.seq.compareTo(b.seq)
        }
        docs = docs.sortedWith(order)
        val total = docs.size.toLong()
        cursor?.let { id ->
            val at = collection(db, col)[id]
                ?: fail(400, "general_cursor_not_found", "Cursor not found: document '$id' could not be found.")
            docs = docs.filter { order.compare(it, at) > 0 }
        }
        DocumentList(total, docs.drop(offset).take(limit).map { view(db, col, it) })
    }

    // ---- realtime

    internal fun subscribe(channels: Set<String>, callback: (RealtimeResponseEvent<Any>) -> Unit): RealtimeSubscription {
        val sub = Sub(channels, callback)
        synchronized(lock) { subs.add(sub) }
        return RealtimeSubscription { synchronized(lock) { subs.remove(sub) } }
    }

    /** Sends a document event, at once and on the writer's thread, to subscriptions on one of its channels. */
    private fun publish(db: String, col: String, doc: Document<Map<String, Any>>, action: String) {
        val channels = listOf("documents", "databases.$db.collections.$col.documents", "databases.$db.collections.$col.documents.${doc.id}")
        val events = ArrayList<String>()
        for (d in listOf(db, "*")) for (c in listOf(col, "*")) for (i in listOf(doc.id, "*")) {
            events.add("databases.$d.collections.$c.documents.$i.$action")
            events.add("databases.$d.collections.$c.documents.$i")
        }
        val event = RealtimeResponseEvent<Any>(events, channels, now(), doc.data)
        // Subscribers are matched on channel alone, with no check of who may read the document,
        // and a callback that throws is only logged. Appwrite sends a realtime event only to
        // subscribers allowed to read that document.
        val targets = synchronized(lock) { subs.filter { s -> channels.any { it in s.channels } } }
        for (s in targets) {
            try {
                s.callback(event)
            } catch (e: Exception) {
                log("realtime callback failed: $e")
            }
        }
    }

    // ---- storage

    internal fun createFile(client: Client, bucketId: String, fileId: String, input: InputFile) = synchronized(lock) {
        access(client, "files", true)
        val bucket = buckets[bucketId] ?: fail(404, "storage_bucket_not_found", "Storage bucket with the requested ID could not be found.")
        val id = newId(fileId)
        if (id in bucket) fail(409, "storage_file_already_exists", "A storage file with the requested ID already exists.")
        // No limit of the bucket is checked here, such as a maximum file size or allowed
        // extensions, unlike Appwrite buckets, which can refuse a file on either.
        val bytes = try { input.bytes() } catch (e: Exception) { fail(400, "storage_file_not_readable", "File not readable: ${e.message}") }
        val file = File(id, bucketId, now(), input.filename, input.mimeType.ifEmpty { "application/octet-stream" }, bytes.size.toLong())
        bucket[id] = FileRec(file, bytes)
        file
    }

    internal fun deleteFile(client: Client, bucketId: String, fileId: String): Any = synchronized(lock) {
        access(client, "files", true)
        buckets[bucketId]?.remove(fileId) ?: fail(404, "storage_file_not_found", "The requested file could not be found.")
        Unit
    }

    // ---- functions

    internal fun execute(client: Client, functionId: String, body: String, async: Boolean, path: String, method: String): Execution {
        val function = synchronized(lock) { functions[functionId] }
            ?: fail(404, "function_not_found", "Function with the requested ID could not be found.")
        val userId = synchronized(lock) { client.sessionId?.let { sessions[it]?.userId } }
        // The function runs at once inside this call even when async is true; only its body is
        // dropped and the status reported as "waiting". Appwrite instead queues an async execution
        // and answers before the function has run.
        val response = try {
            function(FunctionRequest(path, method, body, userId))
        } catch (e: Exception) {
            FunctionResponse(500, "")
        }
        val status = if (async) "waiting" else if (response.status < 400) "completed" else "failed"
        return Execution(ID.unique(), functionId, status, method, path, response.status.toLong(), if (async) "" else response.body)
    }
}
