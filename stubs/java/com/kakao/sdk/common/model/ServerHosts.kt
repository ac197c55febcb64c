// Stand-in for the Kakao SDK (common), which the registry does not serve.
package com.kakao.sdk.common.model

open class ServerHosts {
    open val apps: String = "apps.kakao.com"
}
