package com.torbezo.mars.a13_checkout_core.entity

import java.io.Serializable

/**
 * itemSeq should match RoomCheckList.item_seq for the same checklist item.
 */
data class SelfCheckOutApi (
    var itemSeq : Int = 0, // 항목번호
    var answerYn : String = "Y", // 체크박스 유무 N or Y or ""
    var answer : String="" // 체크박스 답
)
    : Serializable
