package app.subscription

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.startup.MainActivityHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import javax.net.SocketFactory

/**
 * Tracks the networks that reach the internet (NetworkStateCallback adds and removes them) and
 * tells the registered MainActivity when the app goes offline or back online (NetworkStatusCoroutine).
 */
object NetworkMonitor {
    @JvmField
    var connectivityManager: ConnectivityManager? = null

    @JvmField
    val networks: MutableSet<Network> = Collections.synchronizedSet(HashSet())

    /** Assumed connected until a callback says otherwise. */
    @JvmField
    val connectedState = MutableStateFlow(true)

    @JvmField
    var activityHolder: MainActivityHolder? = null

    private var callback: NetworkStateCallback? = null

    /** Registers the callback for networks with internet capability, once. */
    @JvmStatic
    fun start(context: Context) {
        if (callback != null) return
        val manager = context.applicationContext.getSystemService(ConnectivityManager::class.java) ?: return
        connectivityManager = manager
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        callback = NetworkStateCallback().also { manager.registerNetworkCallback(request, it) }
    }

    /** Unregisters the callback and forgets the tracked networks. */
    @JvmStatic
    fun stop() {
        callback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        callback = null
        networks.clear()
        CoroutineScope(Dispatchers.Main).launch(block = ClearSessionCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Recomputes the connected flag on the main thread. */
    @JvmStatic
    fun refresh() {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(block = NetworkStatusCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Whether a DNS server answers on port 53 (NetworkChecker); up to three tries, 1 s apart. */
    suspend fun checkConnection(attempt: Int): Boolean {
        @Suppress("UNCHECKED_CAST")
        val reachable = withContext(Dispatchers.IO, NetworkChecker(SocketFactory.getDefault(), null) as suspend CoroutineScope.() -> Boolean)
        if (reachable || attempt >= 2) return reachable
        delay(1000L)
        return checkConnection(attempt + 1)
    }
}
