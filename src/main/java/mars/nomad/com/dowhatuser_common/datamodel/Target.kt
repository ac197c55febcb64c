/*
 * Links a coupon sequence number to a target's key, name and type.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class Target (
    var coupon_seq:Int,
    var target_key:Int,
    var target_name:String?,
    var target_type:String?
): Serializable
