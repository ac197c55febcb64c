/*
 * Flattens one OrderOption into display rows: a header row with the option's seq and name, then
 * one row per item. Each item row repeats the option's seq, name and required and multiple-select
 * flags next to the item's own seq, name and price. isSelect and count are mutable vars that the
 * builder leaves at their defaults.
 */
package mars.nomad.com.a12_order_core.datamodel

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a12_order_core.entity.OrderOption
import mars.nomad.com.a12_order_core.entity.OrderOptionItem
import java.io.Serializable

data class OptionWrapper(
    val isHeader: Boolean = false,
    val option_seq: Int? = 0,
    var option_name: String? = "",
    var is_required: Int? = 0,
    var is_multiple_select: Int? = 0,
    var option_item_seq: Int? = 0,
    var option_item_name: String? = "",
    var option_item_price: Int = 0,
    var stamp_cnt: Int? = 0,
    var count: Int? = 0,
    var isSelect: Boolean = false
) :
    Serializable {

    /**
     * The flag is true only when the raw value is exactly 1; null, 0 or any other number reads as
     * false. isRequired follows the same rule.
     */
    val isMultipleSelect: Boolean
        get() = is_multiple_select == 1

    val isRequired: Boolean
        get() = is_required == 1

    companion object {
        fun getOptionWrapper(orderOption: OrderOption): List<OptionWrapper> {
            val list = mutableListOf<OptionWrapper>()
            try {

                // The header row leaves is_required and is_multiple_select at 0, so isRequired and
                // isMultipleSelect are false for it.
                list.add(
                    OptionWrapper(
                        isHeader = true,
                        option_seq = orderOption.option_seq,
                        option_name = orderOption.option_name,
                    )
                )

                // If items is null, only the header row is returned. A null item price becomes 0.
                orderOption.items?.forEach { item: OrderOptionItem ->
                    list.add(
                        OptionWrapper(
                            isHeader = false,
                            option_seq = orderOption.option_seq,
                            option_name = orderOption.option_name,
                            is_required = orderOption.is_required,
                            is_multiple_select = orderOption.is_multiple_select,
                            option_item_seq = item.option_item_seq,
                            option_item_name = item.option_item_name,
                            option_item_price = item.option_item_price ?: 0
                        )
                    )
                }
            } catch (e: Exception) {
                // The exception is reported here rather than rethrown. The caller gets the rows
                // built before the failure.
                ErrorController.showError(e)
            }

            return list
        }
    }
}
