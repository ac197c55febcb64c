/*
 * Turns the raw follow response into a true or false outcome while keeping the channel id.
 */
package com.kakao.sdk.talk.model

/**
 * Represents a follow channel result.
 *
 */
public data class FollowChannelResult(
    public val success: Boolean,
    public val channelPublicId: String,
) {

    public companion object {

        /**
         * Generate [FollowChannelResult] from [FollowChannelResponse].
         */
        public fun fromResponse(response: FollowChannelResponse): FollowChannelResult =
            FollowChannelResult(
                success = response.status == "success",
                channelPublicId = response.channelPublicId,
            )
    }
}
