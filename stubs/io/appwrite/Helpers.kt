// Stand-in for the Appwrite Android SDK (io.appwrite): not Appwrite's code. ID, Query, Permission
// and Role as the app calls them; queries are JSON strings that io.appwrite.stub.AppwriteServer reads.
package io.appwrite

import org.json.JSONArray
import org.json.JSONObject
import java.security.SecureRandom

object ID {
    private val random = SecureRandom()

    /** A new 20-character id: time in hex, then random hex. */
    @JvmStatic
    fun unique(): String {
        val time = java.lang.Long.toHexString(System.currentTimeMillis() * 1000 + System.nanoTime() / 1000 % 1000)
        val pad = StringBuilder()
        while (time.length + pad.length < 20) pad.append(Integer.toHexString(random.nextInt(16)))
        return (time + pad).takeLast(20)
    }
}

object Query {
    private fun q(method: String, attribute: String?, values: List<Any?>?): String = JSONObject().apply {
        put("method", method)
        if (attribute != null) put("attribute", attribute)
        if (values != null) put("values", JSONArray(values))
    }.toString()

    @JvmStatic
    fun equal(attribute: String, value: Any): String =
        q("equal", attribute, if (value is List<*>) value else listOf(value))

    @JvmStatic
    fun search(attribute: String, value: String): String = q("search", attribute, listOf(value))

    @JvmStatic
    fun orderDesc(attribute: String): String = q("orderDesc", attribute, null)

    @JvmStatic
    fun limit(limit: Int): String = q("limit", null, listOf(limit))

    @JvmStatic
    fun cursorAfter(documentId: String): String = q("cursorAfter", null, listOf(documentId))
}

object Permission {
    @JvmStatic
    fun read(role: String): String = "read(\"$role\")"

    @JvmStatic
    fun write(role: String): String = "write(\"$role\")"

    @JvmStatic
    fun update(role: String): String = "update(\"$role\")"

    @JvmStatic
    fun delete(role: String): String = "delete(\"$role\")"
}

object Role {
    /** Every signed-in user. */
    @JvmStatic
    fun users(): String = "users"

    /** One user, by account id. */
    @JvmStatic
    fun user(id: String): String = "user:$id"
}
