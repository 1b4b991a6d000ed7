package com.talrotec.app.net;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Host name checks for TLS connections.
 */
public final class SSL {

    private SSL() {
    }

    /**
     * Standard check: the peer certificate of the session must be issued for host.
     */
    public static boolean verifyHostname(String host, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
