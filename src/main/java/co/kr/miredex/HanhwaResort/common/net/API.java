/*
 * Declares the Retrofit endpoints the app calls. Every method takes its request URL through @Url,
 * so the base URL given to Retrofit applies only to relative paths. The header constants use the
 * "Name: value" form that @Headers expects, and the form-encoded posts send their arguments as
 * named fields. The return type decides the converter: ResponseBody stays raw, String needs a
 * scalars converter, and PushModel is parsed by Gson.
 */
package co.kr.miredex.HanhwaResort.common.net;

import co.kr.miredex.HanhwaResort.model.PushModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface API {
    String SVC = "SVC: MIREDEX";
    String OS = "OS: Android";
    /**
     * max-age=0 tells caches not to serve a stored copy without revalidating it, so the splash
     * image, version and exit image are fetched fresh.
     */
    String CACHE = "Cache-Control: max-age=0";

    @GET
    @Headers({CACHE, SVC, OS})
    Call<ResponseBody> splashImage(@Url String url);

    @GET
    @Headers({CACHE, SVC, OS})
    Call<ResponseBody> appVersion(@Url String url);

    /**
     * Adds no extra headers and returns a String, so the Retrofit instance needs a scalars
     * converter, as the one from createAPIString has.
     */
    @POST
    Call<String> autoLogin(@Url String url);

    @Headers({CACHE, SVC, OS})
    @POST
    Call<ResponseBody> exitImage(@Url String url);

    @FormUrlEncoded
    @Headers({CACHE, SVC, OS})
    @POST
    Call<PushModel> pushAgree(@Url String url, @Field("custId") String agreeCustId, @Field("agreeYn") String agreeYn); // push 동의여부 갱신

    @FormUrlEncoded
    @Headers({CACHE, SVC, OS})
    @POST
    Call<ResponseBody> pushToken(@Url String url, @Field("custId") String custId, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> pushDeviceId(@Url String url, @Field("pushRegToken") String token, @Field("packageName") String packageName, @Field("os") String os);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> pushRecive(@Url String url, @Field("deviceID") String deviceID, @Field("messageID") String messageID); //푸시메시지 Receive


    @FormUrlEncoded
    @POST
    Call<ResponseBody> pushOpen(@Url String url, @Field("deviceID") String deviceID, @Field("messageID") String messageID); //푸시메시지 Open
}
