// Stand-in for the Kakao SDK (auth), which the registry does not serve.
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String, val refreshToken: String)
