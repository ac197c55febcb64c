package com.kakao.sdk.talk.model

/**
 * The response data model for following a channel.
 *
 */
public data class FollowChannelResponse(
    public val status: String,
    public val channelPublicId: String,
)
