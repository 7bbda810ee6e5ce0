/*
 * Stand-in for the Aliyun player SDK's HTTP DNS pre-resolver: it keeps the host names it is given;
 * the stand-in engine loads nothing over the network, so nothing resolves them.
 */
package com.aliyun.dns;

import java.util.LinkedHashSet;
import java.util.Set;

public class DomainProcessor {
    private static final DomainProcessor INSTANCE = new DomainProcessor();
    final Set<String> domains = new LinkedHashSet<>();

    public static DomainProcessor getInstance() {
        return INSTANCE;
    }

    public synchronized void addPreResolveDomain(String domain) {
        domains.add(domain);
    }
}
