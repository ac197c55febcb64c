/*
 * Holds one room's data for express check-in as a serializable data class whose mutable text
 * fields default to empty strings, and builds display labels from its room number. Both label
 * methods read only the instance's own fields. Each takes a floor digit from roomNo and can put a
 * building-wing name in front of it. The second method picks the wing name, the floor digits and
 * the label layout from a company sequence code.
 */
package com.torbezo.mars.express_checkin_core.entity

import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable

data class ExpressCheckinRoom(
    var seq: Int = 0,

    var roomNo: String? = "",
    var roomTypeCd: String? = "",
    var bedTypeCd: String? = "",
    var blncCd: String? = "",
    var blncNm: String? = "",
    var dongCd: String? = "",
    var dongNm: String? = "",
    var floorCd: String? = "",
    var floorNm: String? = "",
    var inhsStatCd: String? = "",
    var inhsStatNm: String? = "",
    var roomStatCd: String? = "",
    var roomStatNm: String? = "",
    var inhsRoomClnCd: String? = "",
    var inhsRoomClnNm: String? = "",
    var dmrYn: String? = "",
    var stdrPrsnCnt: String? = "",
    var blckYn: String? = "",

    var isSelected: Boolean = false,

    var corpCd: String? = "",

    var inhsSeq: String? = "",
    var kioskAsgnOrd: String? = "",
    var kioskDongNo: String? = "",
    var kioskRfroomNo: String? = "",
    var kioskRoomNo: String? = "",
    var rsrvNo: String? = "",
    var rsrvSeq: String? = ""


) : Serializable {
    /**
     * Returns roomNo directly, so two rooms with the same number share a key, and a null roomNo
     * gives a null key.
     */
    val key: String?
        get() = roomNo

    // 객실번호 표시용 - 기본 공통
    fun splitRoomName(isYongin: Boolean): String {
        // The trailing space lets the wing name join the floor text; the name is empty when dongNm
        // fails notNullOrEmpty.
        var dongName: String = if (dongNm.notNullOrEmpty()) "$dongNm " else ""
        var floor: String? = ""
        if ((roomNo?.length ?: 0) > 0) {
            // A three-character number takes its first character as the floor, so "305" gives "3층
            // ". Longer numbers take the second character, so "1203" gives "2층 ".
            floor = if (roomNo?.length == 3) {
                roomNo?.slice(IntRange(0, 0))
            } else {
                roomNo?.slice(IntRange(1, 1))
            }
            floor += "층 "
        }
        // 동명을 빼고 호실만 표시한다.
        return if (isYongin) {
            "$floor${roomNo}호"
        } else {
            "$dongName$floor${roomNo}호"
        }
    }

    // 케이스 별 객실번호
    fun splitRoomName2(companySeq: String): String {
        // When dongNm is missing, the wing name comes from kioskDongNo. For codes 129 and 136, "1"
        // maps to "WEST " and any other value maps to "EAST ".
        var dongName: String
        try {
            // 동정보를 받았을 때 동정보를 표시
            dongName = if (dongNm.notNullOrEmpty()) {
                "$dongNm "
            } else {
                // 동정보가 없을 때 사용하는 부분
                when (companySeq) {
                    "129" -> {
                        when (kioskDongNo) {
                            "1" -> {
                                "WEST "
                            }

                            else -> {
                                "EAST "
                            }
                        }
                    }

                    "133" -> {
                        // 레드동
                        when (kioskDongNo) {
                            "1" -> {
                                "레드동 "
                            }

                            else -> {
                                "핑크동 "
                            }
                        }
                    }

                    "136" -> {
                        when (kioskDongNo) {
                            "1" -> {
                                "WEST "
                            }

                            else -> {
                                "EAST "
                            }
                        }
                    }

                    else -> {
                        // kioskDongNo로 동 이름을 만든다
                        "${kioskDongNo}동 "
                    }
                }
            }
        } catch (e: Exception) {
            // If choosing the name throws, the label is built without a wing name.
            dongName = ""
        }

        var floor: String? = ""
        if ((roomNo?.length ?: 0) > 0) {
            try {
                // For codes 127, 128, 129 and 135, a four-digit "1203" gives floor "12". For 133,
                // 136, 137, 138 and 108, a leading zero is dropped, so "0512" gives "5" and "1203"
                // gives "12". Other codes take the second character.
                floor = if (roomNo?.length == 3) {
                    roomNo?.slice(IntRange(0, 0))
                } else {
                    // 일부 업체 외에는 한자리로 표시한다.
                    val newCompanySeqCd = setOf("127", "128", "129", "135")
                    if (newCompanySeqCd.contains(companySeq)) {
                        roomNo?.slice(IntRange(0, 1))
                    } else {
                        val tS =
                            if (setOf("133", "137", "136", "138", "108").contains(companySeq)) {
                                // roomNo가 0으로 시작한다면 앞의 0을 뺀다.
                                if (roomNo?.startsWith("0") == true) {
                                    roomNo?.slice(IntRange(1, 1))
                                } else {
                                    roomNo?.slice(IntRange(0, 1))
                                }
                            } else {
                                roomNo?.slice(IntRange(1, 1))
                            }
                        tS
                    }
                }
                floor += "층 "
            } catch (e: Exception) {
                // A slice that runs past a short roomNo clears the floor, so the label is still
                // produced.
                floor = ""
            }
        }

        when (companySeq) {
            "109" -> {
                try {
                    // Code 109 reads the wing from the first character and the floor from the
                    // second, so "1305" gives "1동 3층 (1305호)"; on failure only the number is
                    // shown.
                    return "${roomNo?.slice(IntRange(0, 0))}동 ${roomNo?.slice(IntRange(1, 1))}층 (${roomNo}호)"
                } catch (e: Exception) {
                    return "${roomNo}호"
                }
            }

            else -> {
                return try {
                    // Codes 108, 127, 128, 135, 137 and 138 leave out the wing name; all other
                    // codes put it first.
                    when (companySeq) {
                        "108", "137" -> {
                            "$floor${roomNo}호"
                        }

                        "127", "128", "135", "138" -> {
                            "${floor}${roomNo}호"
                        }

                        else -> {
                            "$dongName$floor${roomNo}호"
                        }
                    }
                } catch (e: Exception) {
                    // The error is reported through ErrorController and an empty label is
                    // returned.
                    ErrorController.showError(e)
                    ""
                }
            }
        }
    }
}
