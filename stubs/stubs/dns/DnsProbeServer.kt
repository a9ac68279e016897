// Loopback stand-in for the public DNS servers that the app's network probe (app.subscription.NetworkChecker)
// connects to: not a DNS server. It only accepts TCP connections, as a reachable server does on port 53, and
// counts them. startForApp() points the app's settings "networkcheck.hosts" and "networkcheck.port" at it.
package stubs.dns

import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

object DnsProbeServer {
    /** Connections accepted so far. */
    @JvmField
    val accepted = AtomicInteger()

    private var server: ServerSocket? = null

    /** Starts the listener on a loopback port (once) and points the app's probe at it; returns "host:port". */
    @JvmStatic
    @Synchronized
    fun startForApp(): String {
        val socket = server ?: ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { s ->
            server = s
            thread(isDaemon = true, name = "dns-probe-stand-in") { while (true) s.accept().use { accepted.incrementAndGet() } }
        }
        System.setProperty("networkcheck.hosts", socket.inetAddress.hostAddress)
        System.setProperty("networkcheck.port", socket.localPort.toString())
        return "${socket.inetAddress.hostAddress}:${socket.localPort}"
    }
}
