// Stand-in for the Kakao SDK (talk), which the registry does not serve.
package com.kakao.sdk.talk.model

data class Friend(val uuid: String, val profileNickname: String?, val profileThumbnailImage: String?)

data class Friends<T>(val totalCount: Int, val elements: List<T>?)

data class MessageSendResult(val successfulReceiverUuids: List<String>?)
