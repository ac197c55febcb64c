/*
 * Pairs an item sequence with an integer target price, serializable for passing around.
 */
package mars.nomad.com.a4_concierge_core.entity

import java.io.Serializable

data class ConciergePrice(
    var itemSeq: Int,
    var targerPrice: Int
) : Serializable
