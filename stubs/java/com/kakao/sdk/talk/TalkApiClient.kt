// Stand-in for the Kakao SDK (talk), which the registry does not serve.
package com.kakao.sdk.talk

import com.kakao.sdk.talk.model.Friend
import com.kakao.sdk.talk.model.Friends
import com.kakao.sdk.talk.model.MessageSendResult
import com.kakao.sdk.template.model.FeedTemplate

/** No KakaoTalk here: the friend list is empty and every message counts as sent. */
class TalkApiClient {
    fun friends(callback: (friends: Friends<Friend>?, error: Throwable?) -> Unit) {
        callback(Friends(0, emptyList()), null)
    }

    fun sendDefaultMessage(
        receiverUuids: List<String>,
        template: FeedTemplate,
        callback: (result: MessageSendResult?, error: Throwable?) -> Unit,
    ) {
        callback(MessageSendResult(receiverUuids), null)
    }

    companion object {
        @JvmStatic
        val instance by lazy { TalkApiClient() }
    }
}
