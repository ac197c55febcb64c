/*
 * Carries the result of a payment as a Serializable data class, so it can be passed whole between
 * components. Only MID has to be given; every other field has a default.
 */
package mars.nomad.com.a12_order_core.datamodel

import android.annotation.SuppressLint
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import java.io.Serializable
import java.util.Date

@SuppressLint("SimpleDateFormat")
data class OrderPayResult(
    var poSeq: Int = 0,
    val paidTid :  String? = "",
    val paidAuthCode: String? = "",
    var userAuthCode: String = "",
    var orderPayment: String = "CARD",
    var orderPrice: String = "",
    val scheme: String? = "",
    var payDate: String = try {
        /**
         * The default is computed each time an instance is built without payDate: the current time
         * formatted by NsDate.dateFormatDate. Any exception gives an empty string, so construction
         * never fails here.
         */
        NsDate.dateFormatDate.format(Date(System.currentTimeMillis()))
    } catch ( e: java.lang.Exception ) {
        ""
    },
    var payMethod: String = "PG",
    var MID: String,
    var vanCd: String = "INICIS",
    var TID: String? = "",
    var pmsTyps: String? = "hanwha",
    var nextAppURL: String? = "",
    var mileage: String = "",
    var saveMilege: String = ""
): Serializable
