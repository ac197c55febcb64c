/*
 * Supplies four lazily built OkHttpClients that share one SSL socket factory source and one
 * interceptor, setTokenAndLog. Each getter builds its client on first access, keeps it in a
 * nullable field and returns the kept instance afterwards. The clients differ only in timeouts and
 * in the token the interceptor adds: tokenClient and fileClient add token, tokenClientRacos adds
 * racosToken, and noTokenClient adds none. The token is read when each request is intercepted, so
 * a changed token applies without rebuilding clients.
 */
package mars.nomad.com.dowhatuser_common.http

import com.torbezo.mars.c1_http.IOkHttpProvider
import com.torbezo.mars.c1_http.SSLUtil2
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class DUserOkHttpProvider(private val mSslFactoryUtil: SSLUtil2) : IOkHttpProvider() {
    private var mTokenClient: OkHttpClient? = null
    private var mTokenClientRacos: OkHttpClient? = null
    private var mNoTokenClient: OkHttpClient? = null
    private var mFileClient: OkHttpClient? = null

    /**
     * Logs the URL and every form field name, then adds the content-type header and, when setToken is
     * true, a bearer token. If anything throws, the error is logged and the request goes out
     * unchanged.
     */
    private fun setTokenAndLog(oldRequest: Request, setToken: Boolean = false, isRacos: Boolean = false): Request {
        // Starts as the original request so that a throw at any later step returns it untouched.
        var re = oldRequest
        try {
            ErrorController.showMessage("[API] PATH : " + oldRequest.url)
            if (oldRequest.body is FormBody) {
                val fb = oldRequest.body as FormBody
                for (i in 0 until fb.size) {
                    ErrorController.showMessage("[API] " + fb.name(i))
                }
            }

            // header() replaces any existing value of that header, while addHeader for
            // Authorization below appends, so a request that already has one ends up with two.
            val requestBuilder = oldRequest.newBuilder()
                .header(Nks.decrypt("XkzvgD5ymvWy7Q4A01x+4Q=="), "application/json")

            // The token is picked even when setToken is false, but it is only used inside the
            // check below.
            val tokenString = if (isRacos) {
                racosToken
            } else {
                token
            }

            if (setToken) {
                requestBuilder.addHeader("Authorization", "Bearer $tokenString")
            }

            re = requestBuilder.build()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        return re
    }

    override val tokenClient: OkHttpClient get() {
        if (mTokenClient == null) {
            // The pair's parts are the socket factory and trust manager; if the pair or either
            // part is null, !! throws, the field stays null and the next access tries again.
            val sslSocketFactory = mSslFactoryUtil.getSSLSocketFactory()!!
            mTokenClient = OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory.first!!, sslSocketFactory.second!!)
                .addInterceptor { chain -> chain.proceed(setTokenAndLog(chain.request(), true)) }
                .build()
        }
        return mTokenClient!!
    }

    override val tokenClientRacos: OkHttpClient get() {
        if (mTokenClientRacos == null) {
            val sslSocketFactory = mSslFactoryUtil.getSSLSocketFactory()!!
            mTokenClientRacos = OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory.first!!, sslSocketFactory.second!!)
                .addInterceptor { chain -> chain.proceed(setTokenAndLog(chain.request(), true, true)) }
                .build()
        }
        return mTokenClientRacos!!
    }

    override val noTokenClient: OkHttpClient get() {
        if (mNoTokenClient == null) {
            val sslSocketFactory = mSslFactoryUtil.getSSLSocketFactory()!!
            mNoTokenClient = OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory.first!!, sslSocketFactory.second!!)
                .addInterceptor { chain -> chain.proceed(setTokenAndLog(chain.request(), false)) }
                .build()
        }
        return mNoTokenClient!!
    }

    override val fileClient: OkHttpClient get() {
        if (mFileClient == null) {
            val sslSocketFactory = mSslFactoryUtil.getSSLSocketFactory()!!
            mFileClient = OkHttpClient.Builder()
                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor { chain -> chain.proceed(setTokenAndLog(chain.request(), true)) }
                .sslSocketFactory(sslSocketFactory.first!!, sslSocketFactory.second!!)
                .build()
        }
        return mFileClient!!
    }
}
