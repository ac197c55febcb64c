package com.torbezo.mars.a13_checkout_core.entity

import java.io.Serializable

/**
 * A RecyclerView diff keys rows on item_seq; answerYn and answer hold the user's checkbox state.
 */
data class RoomCheckList (
    var item_seq : Int = 0,
    var company_seq : Int = 0,
    var hotel_seq : Int = 0,
    var item : String = "",
    var reg_date : String = "",
    var mod_date : String = "",
    var answerYn : String = "Y", // 체크박스 유무 N or Y or ""
    var answer : String="" // 체크박스 답
)
    : Serializable
