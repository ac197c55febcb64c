/*
 * Describes one permission entry whose fields all default to null.
 * PermissionCodeGroupData.useCheckout finds the first item with item_type "EXPRESS_CHECKOUT" and
 * allows checkout when that item is missing, its is_permission is null, or is_permission is 1.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class PermissionCodeItem(
    val is_permission : Int? = null,
    val item_type : String? = null,
    val mod_date : String? = null,
    val order_num : Int? = null,
    val pcg_seq : Int? = null,
    val permission_name: String? = null,
    val reg_date : String? = null,
    val target_seq : Int? = null,
    val target_type : String? = null
) : Serializable
