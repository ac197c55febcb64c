// Stand-in for the Kakao SDK (navi), which the registry does not serve.
package com.kakao.sdk.navi.model

enum class CoordType { WGS84, KATEC }

data class Location(val name: String, val x: String, val y: String)

data class NaviOption(val coordType: CoordType? = null)
