// Stand-in for the Appwrite Android SDK (io.appwrite.enums): not Appwrite's code. Only the constants the app uses.
package io.appwrite.enums

enum class OAuthProvider(val value: String) {
    GOOGLE("google");

    override fun toString() = value
}

enum class ExecutionMethod(val value: String) {
    GET("GET");

    override fun toString() = value
}
