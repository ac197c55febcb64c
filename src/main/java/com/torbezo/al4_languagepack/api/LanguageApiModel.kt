/*
 * Declares Retrofit suspend endpoints that fetch language packs and language icons.
 */
package com.torbezo.al4_languagepack.api

import retrofit2.http.GET
import retrofit2.http.Query

interface LanguageApiModel {

    @GET("/api/user/data/language")
    suspend fun getLanguagePack(
    ): LanguageIconResponse


    @GET("/api/tablet/data/icon/language")
    suspend fun getLanguageIcon(
        @Query("companySeq") companySeq: String,
        @Query("hotelSeq") hotelSeq: String,
    ): LanguageIconResponse


    /**
     * Sends langVersion as a query parameter and gets back a list plus a maximum version.
     */
    @GET("/api/v2/user/data/language")
    suspend fun getLanguagePackV2(
        @Query("langVersion")langVersion:Int
    ): LanguageV2Response
}
