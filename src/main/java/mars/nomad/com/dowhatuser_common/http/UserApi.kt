/*
 * Creates Retrofit implementations of a given service interface, each method pairing one base URL
 * with one of the provider's clients and a Gson converter. Base URLs come either from serverInfo
 * (was, dfs, cas, standby, racos) or from ServerInfo.host applied to a fixed address. Every call
 * builds a new Retrofit instance, so callers that need a service often may keep the result;
 * DUserOkHttpProvider reuses its clients across these calls.
 */
package mars.nomad.com.dowhatuser_common.http

import com.torbezo.mars.c1_http.IOkHttpProvider
import com.torbezo.mars.c1_http.ServerInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UserApi(
    val clientProvider: IOkHttpProvider,
    val serverInfo: ServerInfo
)
{
    /**
     * Main server with the token client, so each request carries the bearer token.
     */
    fun <T> asToken(classType: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(serverInfo.was)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.tokenClient)
            .build()
            .create(classType)
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so the value from
     * ServerInfo.host must meet that or build() throws.
     */
    fun <T> asTokenPermission(classType: Class<T>): T {
        val baseUrl: String = ServerInfo.host("https://api.example:41012")
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.tokenClient)
            .build()
            .create(classType)
    }

    fun <T> asNoToken(classType: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(serverInfo.was)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.noTokenClient)
            .build()
            .create(classType)
    }
    /**
     * Same host as asTokenPermission, but without an Authorization header.
     */
    fun <T> asNoTokenLanguage(classType: Class<T>): T {
        val baseUrl: String = ServerInfo.host("https://api.example:41012")
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.noTokenClient)
            .build()
            .create(classType)
    }

    /**
     * File server paired with fileClient, the only client here with the long timeouts.
     */
    fun <T> asFile(classType: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(serverInfo.dfs)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.fileClient)
            .build()
            .create(classType)
    }

    /**
     * Uses tokenClient, so requests to cas carry the same token as asToken.
     */
    fun <T> asCas(classType: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(serverInfo.cas)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.tokenClient)
            .build()
            .create(classType)
    }

    /**
     * Standby server reached without a token.
     */
    fun <T> asStandby(classType: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(serverInfo.standby)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.noTokenClient)
            .build()
            .create(classType)
    }

    /**
     * Fixed address of its own, reached without a token.
     */
    fun <T> asAplayz(classType: Class<T>): T {
        val baseUrl: String = ServerInfo.host("https://api.example:51101")
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.noTokenClient)
            .build()
            .create(classType)
    }

    /**
     * Only method using tokenClientRacos, so its requests carry racosToken rather than token.
     */
    fun <T> asTokenRacos(classType: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(serverInfo.racos)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.tokenClientRacos)
            .build()
            .create(classType)
    }

}
