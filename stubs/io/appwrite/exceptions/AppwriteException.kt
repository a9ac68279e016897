// Stand-in for the Appwrite Android SDK (io.appwrite.exceptions): not Appwrite's code.
package io.appwrite.exceptions

/**
 * An error answer of the server: HTTP [code], error [type] (e.g. "user_invalid_credentials") and [message].
 * Unchecked, as the app's Java continuations declare it on overrides of invokeSuspend.
 */
class AppwriteException(
    override val message: String? = null,
    val code: Int? = null,
    val type: String? = null,
    val response: String? = null
) : RuntimeException(message)
