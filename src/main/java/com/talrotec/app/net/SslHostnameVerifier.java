/*
 * Implements HostnameVerifier by passing the host name and session to SSL.verifyHostname and
 * returning its result unchanged.
 */
package com.talrotec.app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class SslHostnameVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession session) {
        return SSL.verifyHostname(str, session);
    }
}
