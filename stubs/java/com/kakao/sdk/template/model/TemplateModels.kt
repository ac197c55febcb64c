// Stand-in for the Kakao SDK (template), which the registry does not serve.
package com.kakao.sdk.template.model

data class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
    val androidExecutionParams: Map<String, String>? = null,
    val iosExecutionParams: Map<String, String>? = null,
)

data class Content(val title: String?, val description: String?, val link: Link, val imageUrl: String?)

data class FeedTemplate(val content: Content)
