package app.subscription;

import java.util.List;

/**
 * Public DNS servers that NetworkChecker probes on TCP port 53 to tell whether the internet is
 * reachable. The settings (Java system properties) "networkcheck.hosts" (comma-separated) and
 * "networkcheck.port" can point the probe elsewhere; the public servers and port 53 are their
 * defaults. They are read at each probe.
 */
public final class DnsServers {
    public static List<String> hosts() {
        return List.of(System.getProperty("networkcheck.hosts", "8.8.8.8,1.1.1.1,9.9.9.9").split(","));
    }

    public static int port() {
        return Integer.getInteger("networkcheck.port", 53);
    }
}
