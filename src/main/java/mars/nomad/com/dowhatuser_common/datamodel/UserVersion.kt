/*
 * Holds a version record tied to company and hotel numbers, with message, name and type.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class UserVersion(
    var company_seq : Int= 0,
    var hotel_seq : Int = 0,
    var message: String? = "",
    var is_require:Int? = 0,
    var reg_date: String? = "",
    var version_name : String? ="",
    var version_seq : Int? = 0,
    var version_type: String? ="",


    ): Serializable
