/*
 * Declares a Retrofit endpoint that posts quota properties as form fields to the SDK validation
 * path and expects no body.
 */
package com.kakao.sdk.talk

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * A http interface for Talk.
 *
 * @hide
 */
internal interface AppKeyTalkApi {

    @POST("v1/app/validate/sdk")
    @FormUrlEncoded
    fun validate(
        @Field("quota_properties") properties: Map<String, String>,
    ): Call<Unit>
}
