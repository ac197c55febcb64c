package com.torbezo.mars.express_checkin_core.entity

import java.io.Serializable

/**
 * Implements Serializable so an instance can be carried as a whole; every field is a var, so a
 * held copy can change after it is passed.
 */
data class ExpressCheckinRoomType (
    var seq : Int = 0,
    var rsrvNo : String? = "",                                     // 예약번호
    var rsrvSeq : String? = "",                                     // 예약 순번
    var inhsSeq : String? = "",                                     // 객실 순번
    var roomTypeCd : String? = "",                                  // 객실 타입 코드
    var roomTypeNm : String? = "",                                  // 객실 타입명
    var ovntCnt : String? = "",                                     // 1박 수
    var roomRsrvStatCd : String? = "",                               // 객실 예약 상태 코드
    var roomNo : String? = "",                                      // 객실번호
    var roomStatCd : String? = "",                                   // 객실 상태 코드
    var isSelected : Boolean = false,                               // 선택 유무
    var isDisabled : Boolean = false                                // 선택가능 유무
) : Serializable {
    /**
     * A null inhsSeq falls back to an empty string, so every room lacking it shares one key.
     */
    fun getKey(): String {
        return inhsSeq ?: ""
    }

    /**
     * Only the exact code "CI" disables the room; a null code or any other value re-enables it.
     */
    fun updateDisabled() {
        isDisabled = roomRsrvStatCd?.equals("CI") == true
    }
}
