/*
 * Serializable record of one type entry, where every field is required, non-null and read-only.
 */
package mars.nomad.com.dowhatuser_common.entity

import java.io.Serializable

data class CustomType(
        val type_seq: Int,
        val type_name: String,
        val type_target: String,
        val emoticon: String,
        val order_num: Int
) : Serializable
