package mars.nomad.com.l2_baseview.picker.datamodel

import java.io.Serializable
import java.util.Date

/**
 * One picker row: value is the shown text, isSelected picks the emphasized style, isGuidanceData
 * marks an empty padding row.
 */
data class PickerObject(
        var value: String,
        var isSelected: Boolean = false,
        var isGuidanceData: Boolean = false,
        var dateObject: Date? = null,
        var obj: Any = Object()
) : Serializable
