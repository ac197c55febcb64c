// Stand-in for the Kakao SDK (user), which the registry does not serve.
package com.kakao.sdk.user.model

import java.util.Date

enum class Gender { FEMALE, MALE }

data class Profile(val nickname: String?, val thumbnailImageUrl: String?)

data class Account(
    val profile: Profile?,
    val email: String?,
    val gender: Gender? = null,
    val birthday: String? = null,
    val birthyear: String? = null,
    val phoneNumber: String? = null,
    val ci: String? = null,
    val legalName: String? = null,
)

data class User(val id: Long?, val kakaoAccount: Account?, val groupUserToken: String?)

data class ServiceTerms(val tag: String, val agreedAt: Date?)

data class UserServiceTerms(val id: Long?, val serviceTerms: List<ServiceTerms>?)
