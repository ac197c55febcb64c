package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class PermissionCodeGroupData(
    val company_seq: Int? = null,
    val hotel_seq: Int? = null,
    val mod_date: String? = null,
    val pcg_name: String? = null,
    val pcg_seq: Int? = null,
    val pcg_status: Int? = null,
    val reg_date: String? = null,
    val permissionCodeItemList: MutableList<PermissionCodeItem> = mutableListOf()
) : Serializable {
    // Express checkout is allowed unless its permission item sets is_permission to something other than 1
    fun useCheckout() : Boolean {
        // Elvis binds tighter than ==, so this reads (is_permission ?: 1) == 1. A missing item or
        // null is_permission yields true. Calling equals on the literal tolerates a null
        // item_type.
        return permissionCodeItemList.firstOrNull {
            "EXPRESS_CHECKOUT".equals(it.item_type)
        }?.is_permission ?: 1 == 1
    }
}
