/*
 * Holds one reservation for self check-in, serializable, and turns its raw fields into display
 * text and check-in state tests. The check-in state is resolved only in getValidCheckInState,
 * which uses checkinReqStatus when it is set and otherwise derives APPLY or WAIT from the arrival
 * date. The label and boolean helpers all go through it. Date text uses NsDate formats, and all
 * wording comes from LanguagePack with a built-in default.
 */
package mars.nomad.com.dowhatuser_common.entity

import android.content.Context

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

import java.io.Serializable
import java.util.Date

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

/**
 * 유저 체크인 - 개인 예약정보
 */
data class ReservationCheckIn(
	var resvStatNm: String? = "",
	var perNm: String? = "",
	var rmTpCd: String? = "",
	var rmNo: String? = "",
	var smsYn: String? = "",
	var resvUserNm: String? = "",
	var membNo: String? = "",
	var emailYn: String? = "",
	var depDt: String? = "",
	var perChildQty: Int? = 0,
	var perAdultQty: Int? = 0,
	var ratePrtYn: String? = "",
	var rmRate: String? = "",
	var perTelNo: String? = "",
	var perEmail: String? = "",
	var resvStat: String? = "",
	var ntDay: Int? = 0,
	var rmNoNm: String? = "",
	var rmTpCdNm: String? = "",
	var resvNo: String? = "",
	var memsNo: String? = "",
	var arrDt: String? = "",
	var checkinReqStatus: String? = "",
	var isSelected: Boolean? = false,
) : Serializable {
	
	//기간 예 2021. 5. 6 (목) - 2021. 5. 8 (토) (2박)
	fun getUiStayDate(): String {
		try {
			// Both dates must be non-empty, otherwise the result is empty. Parse errors are
			// caught, reported through ErrorController, and also give an empty string.
			if (arrDt.isNullOrEmpty().not() && depDt.isNullOrEmpty().not()) {
				var startDatTime = NsDate.dateFormatDate2.format(NsDate.dateFormatDate.parse(arrDt ?: ""))
				var endDatTime = NsDate.dateFormatDate2.format(NsDate.dateFormatDate.parse(depDt ?: ""))
				var nightsText = LanguagePack.getText("myhotel_14_lost_and_found_01_list_07", "!@박")
				var startDate = NsDate.dateFormatDate.parse(arrDt ?: "")
				var endDate = NsDate.dateFormatDate.parse(depDt ?: "")
				// The "!@" marker in the localized nights text is replaced by
				// NsDate.printDifference2 of the two parsed dates.
				return "$startDatTime - $endDatTime (${nightsText.replace("!@", NsDate.printDifference2(startDate, endDate), false)})"
			} else {
				return ""
			}

		} catch (e: Exception) {
			ErrorController.showError(e)
			return ""
		}
	}
	
	fun getUiCheckInState(): String {
		//WAIT-대기, READY - 체크인가능, APPLY - 신청완료, COMPLETED - 체크인완료, REJECT - 반려
		var rtnValue = ""
		fun getText(key: String = "", defVal: String = ""): String {
			return LanguagePack.getText("paraspara_self_checkin_$key", defVal)
		}
		
		// WAIT, APPLY, any unknown code and the empty result of a failed parse all fall to the
		// "07" label.
		when (getValidCheckInState()) {
			//COMPLETED - 체크인완료
			"COMPLETED" -> {
				rtnValue = getText("08", "체크인 완료")
			}
			//REJECT - 반려
			"REJECT" -> {
				rtnValue = getText("09", "체크인 반려")
			}
			//READY - 체크인가능
			"READY" -> {
				rtnValue = getText("10", "체크인 대기")
			}
			//그 외 (WAIT-대기, APPLY - 신청완료 등)
			else -> {
				rtnValue = getText("07", "체크인 신청")
			}
		}
		
		return rtnValue
	}
	
	//현재 유저의 체크인 상태 판단
	private fun getValidCheckInState(): String {
		var rtnValue = ""
		
		try {
			//공백이면, 체크인 날짜 기준으로 대기/신청 판단
			if (checkinReqStatus.isNullOrEmpty() || checkinReqStatus?.length == 0) {
				// Formatting and re-parsing the current time with the same format as arrDt gives
				// both dates the same precision before they are compared.
				var now = NsDate.dateFormatDate.parse(NsDate.dateFormatDate.format(Date(System.currentTimeMillis())))
				var checkinDate = NsDate.dateFormatDate.parse(arrDt ?: "")
				
				rtnValue =
					when (NsDate.printDifferenceInt(now, checkinDate)) {
						//0: 체크인 당일, 1: 체크인 전날
						0, 1 -> {
							"APPLY"
						}
						else -> {
							"WAIT"
						}
					}
				
			} else {
				rtnValue = checkinReqStatus ?: ""
			}
			
		} catch (e: Exception) {
			// On failure rtnValue stays empty, so every isCheckIn check returns false.
			ErrorController.showError(e)
		}
		return rtnValue
	}
	
	fun isCheckInReady(): Boolean {
		return getValidCheckInState() == "READY"
	}
	
	fun isCheckInApply(): Boolean {
		return getValidCheckInState() == "APPLY"
	}
	
	fun isCheckInProcess(): Boolean {
		// Each call evaluates the state again and reads the clock when no status is stored.
		return isCheckInApply() || isCheckInReady()
	}
	
	fun isValidCheckInApply(context: Context): Boolean {
		var rtnValue = true
		// A reservation with status "I" counts as already checked in, so an alert is shown and
		// false is returned. A null resvStat passes.
		if (resvStat.equals("I")) {
			rtnValue = false
			
			//이미 체크인된 예약
			DialogAlert(context, LanguagePack.getText("paraspara_self_checkin_22", "이미 체크인된 예약입니다.")).show()
		}
		return rtnValue
	}
}
