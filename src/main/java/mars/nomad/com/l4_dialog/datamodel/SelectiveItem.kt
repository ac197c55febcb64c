package mars.nomad.com.l4_dialog.datamodel

/**
 * One row of a selective list: menuName is shown, item is the value it stands for.
 */
data class SelectiveItem(
    var menuName: String,
    var item: Any? = null,
    var isSelected: Boolean = false
)
