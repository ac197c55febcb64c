/*
 * Serializable reservation record whose string fields default to empty but may be null. Two
 * methods reformat the year-month-day arrival and checkout fields for display and return the raw
 * values when slicing throws.
 */
package com.torbezo.mars.express_checkin_core.entity

import java.io.Serializable

data class ExpressCheckinMaster(
    var rsrvNo: String? = "",
    var arrvDate:String? = "",
    var chkotExptDate:String? = "",
    var ovntCnt:String? = "",
    var rsrvCustNm:String? = "",
    var inhsCustNm:String? = "",
    var rsrvCustTelNo2:String? = "",
    var rsrvCustTelNo3:String? = "",
    var rsrvCustTelNo4:String? = "",

    var inhsCustTelNo2:String? = "",
    var inhsCustTelNo3:String? = "",
    var inhsCustTelNo4:String? = "",

    var roomRsrvStatCd:String? = ""

):Serializable{

    fun getCheckInDate() : String{
        try {
            // Characters 2–8 give a two-digit year, month and day. A null date prints as null,
            // while a shorter one throws into the catch.
            var checkInYear = arrvDate?.substring(2, 4)
            var checkInMonth = arrvDate?.substring(4, 6)
            var checkInDate = arrvDate?.substring(6, 8)

            var checkOutYear = chkotExptDate?.substring(2, 4)
            var checkOutMonth = chkotExptDate?.substring(4, 6)
            var checkOutDate = chkotExptDate?.substring(6, 8)

            return "${checkInYear}.${checkInMonth}.${checkInDate} - ${checkOutYear}.${checkOutMonth}.${checkOutDate}(${ovntCnt}박)"
        }catch (e: java.lang.Exception){
            return "$arrvDate - $chkotExptDate(${ovntCnt}박)"
        }
    }

    fun getCheckOutDate() : String{

        try {
            // A null date is joined as null pieces instead of throwing, so the catch sees only
            // values shorter than eight characters.
            val expDate = chkotExptDate?.substring(0, 4) + "-" + chkotExptDate?.substring(4, 6) + "-" + chkotExptDate?.substring(6, 8) + " 11:00:00"
            return expDate
        }catch (e: java.lang.Exception){
            return chkotExptDate ?: ""
        }
    }
}
