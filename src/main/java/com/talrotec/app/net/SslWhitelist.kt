/*
 * Accepts a certificate only when the host string matches a fixed URL and the certificate's
 * SHA-256 fingerprint is in a hard-coded set. toSha256 rebuilds an X509Certificate from the
 * certificate's saved state bundle and hashes its DER encoding.
 */
package com.talrotec.app.net

import android.net.http.SslCertificate
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * 自定义证书校验工具
 */
object SslWhitelist {
    // SSL 证书允许的白名单
    private val ALLOWED_FINGERPRINTS = setOf(
        "A7B8B1F1E3E8D4C2F0A9B5C7D6E4F3A2B1C9D8E7F6A5B4C3D2E1F0A9B8C7D6E5F4A3B2"
    )

    /**
     * 校验证书是否在允许列表中
     */
    fun verify(host: String?, cert: SslCertificate?): Boolean {
        // The checks short-circuit left to right, so toSha256 runs only after both inputs are
        // non-null and the host matches.
        return host != null && cert != null && (host.contains("https://open.t.qq.com") || host == "https://open.t.qq.com") && toSha256(cert) in ALLOWED_FINGERPRINTS
    }

    /**
     * 将 SslCertificate 转为 SHA-256 指纹字符串
     */
    private fun toSha256(cert: SslCertificate): String {

        val b = SslCertificate.saveState(cert).getSerializable("x509-certificate") as? ByteArray ?: return ""
        val factory = CertificateFactory.getInstance("X.509")
        val x509 = factory.generateCertificate(ByteArrayInputStream(b)) as X509Certificate
        val digest = MessageDigest.getInstance("SHA-256").digest(x509.encoded)
        // Each byte becomes two uppercase hex digits with no separators, so set entries must use
        // that format.
        return digest.joinToString("", transform = { it.toHexByte() })
    }

    /**
     * 字节转换为十六进制字符串
     */
    private fun Byte.toHexByte(): CharSequence = "%02X".format(this)
}
