package com.torbezo.mars.express_checkin_core.entity

import java.io.Serializable

/**
 * Serializable; isSelected is the only mutable field, and canSelect defaults to true.
 */
data class ExpressCheckinViewType(
    val seq: String,
    val title: String,
    val imageResId: Int, // 이미지 리소스 ID
    var isSelected: Boolean = false, // 선택 여부
    val canSelect: Boolean = true // 선택 가능 여부
) : Serializable
