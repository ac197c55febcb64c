// Stand-in for the Kakao SDK (common), which the registry does not serve.
package com.kakao.sdk.common.model

class ApplicationContextInfo(val packageName: String, val customScheme: String)
