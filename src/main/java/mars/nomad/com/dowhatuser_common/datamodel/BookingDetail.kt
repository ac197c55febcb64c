package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

/**
 * A booking order's contents, parsed from the order's JSON contents.
 */
data class BookingDetail(
    var itemSeq: Int? = 0,
    var itemName: String? = "",
    var price: Int? = 0
) : Serializable
