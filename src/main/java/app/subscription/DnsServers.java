package app.subscription;

import java.util.List;

/**
 * Public DNS servers that NetworkChecker probes on TCP port 53 to tell whether the internet is
 * reachable.
 */
public final class DnsServers {
    public static final List<String> hosts = List.of("8.8.8.8", "1.1.1.1", "9.9.9.9");
}
