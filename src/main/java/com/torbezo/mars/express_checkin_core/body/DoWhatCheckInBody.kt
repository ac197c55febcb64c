package com.torbezo.mars.express_checkin_core.body

/**
 * Nullable fields default to an empty string, not null, so an unset field is still present as an
 * empty value; useAlarm alone is non-null, defaulting to zero.
 */
data class DoWhatCheckInBody(
    var companySeq: String? = "",
    var hotelSeq: String? = "",
    var userId: String? = "",        // 유저 아이디
    var roomSeq: String? = "",
    var checkOut: String? = "",
    var memo: String? = "",          // 메모
    var customerName: String? = "",  // 투숙객 이름
    var folioNo: String? = "",       // 폴리오 번호

    var visitorCnt: Int? = 0,        // 인원 수
    var useAlarm: Int = 0,         // 알람 여부
)
