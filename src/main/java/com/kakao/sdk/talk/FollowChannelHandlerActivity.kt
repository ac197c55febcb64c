package com.kakao.sdk.talk

import com.kakao.sdk.auth.CustomTabLauncherActivity

/**
 * CustomTabActivity for following channel.
 *
 */
public class FollowChannelHandlerActivity : CustomTabLauncherActivity()
