/*
 * Builds a TLS socket factory whose trust store holds one certificate read from a raw resource. It
 * returns the factory together with the trust manager installed in it. The default-algorithm
 * TrustManagerFactory turns that one-entry key store into trust managers. The first of these is
 * wrapped, so a server chain has its leaf's dates checked before the original manager validates
 * it. If any step throws, the platform's default factory and trust manager are returned instead,
 * and null is returned only if that fallback also fails.
 */
package com.torbezo.mars.c1_http

import android.annotation.SuppressLint
import android.content.Context

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.security.cert.CertificateFactory

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLUtil2(val context: Context) {
    @SuppressLint("CustomX509TrustManager")
    private fun getWrappedTrustManagers(trustManagers: Array<TrustManager>): Array<TrustManager> {
        // Only the first manager is used. If it is not an X509TrustManager, the cast throws, and
        // getSSLSocketFactory's catch then switches to the platform default.
        val originalTrustManager = trustManagers[0] as X509TrustManager
        return arrayOf<TrustManager>(
            object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String) {
                    try {
                        if (chain != null && chain.isNotEmpty()) {
                            val certificate = chain[0]
                            certificate.checkValidity()
                        } else {
                            originalTrustManager.checkClientTrusted(chain, authType)
                        }
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }

                @Throws(CertificateException::class)
                override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String) {
                    try {
                        if (chain != null && chain.isNotEmpty()) {
                            val certificate = chain[0]
                            certificate.checkValidity()
                        }
                        // This runs even for a null or empty chain, which leaves the original
                        // manager to reject it.
                        originalTrustManager.checkServerTrusted(chain, authType)
                    } catch (e: CertificateException) {
                        ErrorController.showError(e)
                        throw e
                    }
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    // Delegates to the original manager, so the issuer list comes from the
                    // one-certificate key store.
                    return originalTrustManager.acceptedIssuers
                }
            },
        )
    }

    /**
     * Returns an SSLSocketFactory whose trust store holds the certificate bundled as a raw resource.
     *
     * @return SSL socket factory and trust manager, or null on failure
     */
    fun getSSLSocketFactory(): Pair<SSLSocketFactory, X509TrustManager>? {
        try {
            ErrorController.showMessage(Nks.decrypt(""))
            val certificateFactory = CertificateFactory.getInstance(Nks.decrypt(""))
            val caInput = context.resources.openRawResource(R.raw.dowhat_co_kr)

            val ca = certificateFactory.generateCertificate(caInput)
            caInput.close()

            val keyStore: KeyStore = KeyStore.getInstance(Nks.decrypt(""))
            // load(null, null) initialises an empty in-memory key store. setCertificateEntry would
            // throw KeyStoreException on an uninitialised one.
            keyStore.load(null, null)
            keyStore.setCertificateEntry(Nks.decrypt(""), ca)

            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.trustManagers
            val wrappedTrustManagers = getWrappedTrustManagers(trustManagers)

            val sslContext = SSLContext.getInstance(Nks.decrypt(""))
            // Null key managers mean no client certificate is offered. A null SecureRandom lets
            // the provider pick its default.
            sslContext.init(null, wrappedTrustManagers, null)
            ErrorController.showMessage(Nks.decrypt(""))
            // Returns the same wrapped manager that was given to the context, so a caller pairing
            // the two gets one consistent trust check.
            return sslContext.socketFactory to wrappedTrustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            ErrorController.showError(e)
            return platformDefault()
        }
    }

    /** The platform's own trust, for when the bundled certificate can't be read (it is not in res/raw here). */
    private fun platformDefault(): Pair<SSLSocketFactory, X509TrustManager>? = try {
        // init with a null KeyStore selects the platform's default trust store, the same store
        // that backs SSLContext.getDefault, so the returned pair agree.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
        SSLContext.getDefault().socketFactory to factory.trustManagers[0] as X509TrustManager
    } catch (e: Exception) {
        ErrorController.showError(e)
        null
    }
}
