/*
 * Builds Retrofit clients for the API interface, each backed by its own OkHttp client. An
 * interceptor adds service, OS and app-version headers to every request. Where authentication is
 * wanted, it reads the auth token and auto-login key from the User singleton at the moment each
 * request is sent, so a later login takes effect without rebuilding the client. The variants
 * differ in timeouts, base URL and converters, and all of them deliver callbacks on the Android
 * main thread through one shared executor.
 */
package co.kr.miredex.HanhwaResort.common.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.kr.miredex.HanhwaResort.common.User;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RestAdapter {
    /** Answers reach the screens on the main thread, as Retrofit does on a device, also where it cannot tell it runs on Android. */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    public static API createAPI(Context context) {
        // Uses the default base URL with authentication headers on; the three-argument overload
        // replaces the null base URL.
        return createAPI(context, null, true);
    }

    /**
     * Always sends the auth headers and uses 60 s connect, 60 s write and 30 s read timeouts,
     * against 30/60/60 in the general overload; replies are parsed by Gson only.
     */
    public static API createAPIPush(Context context) {

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);

        // OkHttpClient 생성
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(60, TimeUnit.SECONDS);//time out 60 second
        okBuilder.writeTimeout(60, TimeUnit.SECONDS);
        okBuilder.readTimeout(30, TimeUnit.SECONDS);
        // A null cache turns off OkHttp's response cache, so every call goes to the network.
        okBuilder.cache(null);

        okBuilder.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder().header("SVC", "MIREDEX").header("OS", "Android").header("VER", GlobalUtil.getSoftwareVersion(context));
                        // Rebuilds the request with the same method and body; later header calls
                        // replace any existing value of the same name instead of adding a second
                        // one.
                        request = builder.method(request.method(), request.body()).build();
                        // User.getInstance is called on every request, so the token current at
                        // send time is used; an empty token goes out as an empty header value.
                        builder = request.newBuilder().header("Authorization", User.getInstance().getAuth());
                        builder = builder.header("autoLogin", User.getInstance().getKey3());
                        request = builder.build();
                        return chain.proceed(request);
                    }
                }
        );

        OkHttpClient okHttp = okBuilder.build();

        // Relative @Url values resolve against REST_BASE_URL, while absolute URLs passed to the
        // API methods bypass it.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(UrlFactory.REST_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttp)
                .callbackExecutor(MAIN_THREAD);

        Retrofit retrofit = builder.build();

        return retrofit.create(API.class);
    }

    public static API createAPIString(Context context) {

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);

        // OkHttpClient 생성
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(60, TimeUnit.SECONDS);//time out 60 second
        okBuilder.writeTimeout(60, TimeUnit.SECONDS);
        okBuilder.readTimeout(30, TimeUnit.SECONDS);
        okBuilder.cache(null);

        okBuilder.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Applies the same headers as createAPIPush; only the converters below
                        // differ.
                        Request.Builder builder = request.newBuilder().header("SVC", "MIREDEX").header("OS", "Android").header("VER", GlobalUtil.getSoftwareVersion(context));
                        request = builder.method(request.method(), request.body()).build();
                        builder = request.newBuilder().header("Authorization", User.getInstance().getAuth());
                        builder = builder.header("autoLogin", User.getInstance().getKey3());
                        request = builder.build();
                        String authorization = "Authorization:" + User.getInstance().getAuth();
                        return chain.proceed(request);
                    }
                }
        );

        OkHttpClient okHttp = okBuilder.build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Scalars is registered first, so String and primitive replies are read as plain text;
        // every other type falls through to the lenient Gson, which accepts loosely formatted
        // JSON.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(UrlFactory.REST_BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttp)
                .callbackExecutor(MAIN_THREAD);

        Retrofit retrofit = builder.build();

        return retrofit.create(API.class);
    }

    //ssl 인증서 무시
    public static OkHttpClient.Builder getUnsafeOkHttpClient() {
        try {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[] {
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());

            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustAllCerts[0]);

            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * baseUrl may be null or empty to use the default, and useAuth decides whether the
     * Authorization and autoLogin headers are added; SplashImageDownloader passes false together
     * with its own host.
     */
    public static API createAPI(Context context, String baseUrl, final boolean useAuth) {

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);

        // OkHttpClient 생성
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(30, TimeUnit.SECONDS);//time out 30 second
        okBuilder.writeTimeout(60, TimeUnit.SECONDS);
        okBuilder.readTimeout(60, TimeUnit.SECONDS);
        okBuilder.cache(null);

        okBuilder.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder().header("SVC", "MIREDEX").header("OS", "Android").header("VER", GlobalUtil.getSoftwareVersion(context));
                        request = builder.method(request.method(), request.body()).build();
                        // Without auth the request keeps only the service, OS and version headers,
                        // and the User singleton is not consulted for it.
                        if (useAuth) {
                            builder = request.newBuilder().header("Authorization", User.getInstance().getAuth());
                            builder = builder.header("autoLogin", User.getInstance().getKey3());
                            request = builder.build();
                        }
                        return chain.proceed(request);
                    }
                }
        );

        OkHttpClient okHttp = okBuilder.build();

        // A caller-supplied URL whose path does not end in "/" makes Retrofit's baseUrl throw, so
        // a custom host must keep that form.
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = UrlFactory.REST_BASE_URL;
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttp)
                .callbackExecutor(MAIN_THREAD);

        Retrofit retrofit = builder.build();

        return retrofit.create(API.class);
    }
}
