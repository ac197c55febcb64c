/*
 * Holds nine non-null string fields as a Serializable data class; equality and copy come from the
 * data class, while hashCode is written out by hand below.
 */
package com.torbezo.mars.express_checkin_core.body

import java.io.Serializable

data class RegisterParkingBody(
    var companySeq: String,
    var hotelSeq: String,
    var roomNo: String,
    var rsrvNo: String,
    var rsrvSeq: String,
    var inhsSeq: String,
    var arrvDate: String,
    var chkotExptDate: String,
    var vhcleNo: String
): Serializable{
    /**
     * Folds each field's hash in declaration order with multiplier 31, so two instances equal
     * under the generated equals always hash alike, and reordering these lines changes every hash
     * value.
     */
    override fun hashCode(): Int {
        var result = companySeq.hashCode()
        result = 31 * result + hotelSeq.hashCode()
        result = 31 * result + roomNo.hashCode()
        result = 31 * result + rsrvNo.hashCode()
        result = 31 * result + rsrvSeq.hashCode()
        result = 31 * result + inhsSeq.hashCode()
        result = 31 * result + arrvDate.hashCode()
        result = 31 * result + chkotExptDate.hashCode()
        result = 31 * result + vhcleNo.hashCode()
        return result
    }
}
