// Stand-in for the Appwrite Android SDK (io.appwrite): not Appwrite's code. Written from the app's
// calls only; requests are answered by the in-memory server io.appwrite.stub.AppwriteServer.
package io.appwrite

import android.content.Context
import kotlin.jvm.internal.DefaultConstructorMarker

/** One device's connection: endpoint, project and the session it holds (its cookie). */
class Client(val context: Context) {
    var endpoint: String = "https://cloud.appwrite.io/v1"
        private set
    var project: String = ""
        private set

    /** Id of the session this client is signed in with, or null (guest). */
    @Volatile
    var sessionId: String? = null
        internal set

    /** The shape the app's DI calls from Java: (context, endpoint, realtime endpoint, selfSigned, default mask, marker). */
    constructor(
        context: Context,
        endpoint: String?,
        endpointRealtime: String?,
        selfSigned: Boolean,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(context) {
        if (mask and 2 == 0 && endpoint != null) this.endpoint = endpoint
    }

    fun setEndpoint(endpoint: String): Client = apply { this.endpoint = endpoint }

    fun setProject(value: String): Client = apply { project = value }
}
