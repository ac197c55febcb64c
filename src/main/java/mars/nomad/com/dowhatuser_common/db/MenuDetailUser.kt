/*
 * A serializable menu entry carrying a selection flag; it is not database-backed.
 */
package mars.nomad.com.dowhatuser_common.db

import java.io.Serializable

data class MenuDetailUser(
    var seq: Int = 0,
    val title: String,
    var isSelected: Boolean = false
): Serializable
