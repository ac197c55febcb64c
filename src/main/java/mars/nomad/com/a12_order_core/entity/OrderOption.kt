/*
 * Turns a flat list of OptionWrapper rows into OrderOption objects that keep only the selected
 * items. Header rows describe an option and the other rows are its items. The code splits the two
 * kinds into separate lists, then for each header gathers the selected item rows that share its
 * option_seq.
 */
package mars.nomad.com.a12_order_core.entity

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper

data class OrderOption (
    val option_seq: Int? = 0,
    var option_name: String? = "",
    var is_required: Int? = 0,
    var is_multiple_select: Int? = 0,
    var items : List<OrderOptionItem>? = listOf())
    : Serializable{
    companion object{
        /**
         * Produces one OrderOption per header, in header order, even when none of its items is
         * selected. For example, headers A (seq 1) and B (seq 2) with item rows 1a selected, 1b
         * unselected and 2a unselected give [A with [1a], B with []].
         */
        fun getOrderOptionList(list : List<OptionWrapper>): List<OrderOption> {
            val listReturn: MutableList<OrderOption> = mutableListOf()
            try{
                val filterListOfOptionModelHeader: MutableList<OptionWrapper> = mutableListOf()
                for (it in list) {
                    if (it.isHeader) {
                        filterListOfOptionModelHeader.add(it)
                    }
                }

                val filterListOfOptionModel: MutableList<OptionWrapper> = mutableListOf()
                for (it in list) {
                    if (!it.isHeader) {
                        filterListOfOptionModel.add(it)
                    }
                }

                val filterListOfOptionModelHeaderSelection: MutableList<OptionWrapper> = mutableListOf()

                var tempFirst: OrderOption?

                filterListOfOptionModelHeader.forEach {
                    // The buffer is shared across headers, so it must be emptied here or the
                    // previous header's selections would carry over; each option gets its own
                    // copied selectedItems list.
                    filterListOfOptionModelHeaderSelection.clear()
                    filterListOfOptionModel.forEach { model ->
                        if (model.option_seq == it.option_seq) {
                            if (model.isSelect) {
                                filterListOfOptionModelHeaderSelection.add(model)
                            }
                        }
                    }

                    val selectedItems = mutableListOf<OrderOptionItem>()
                    filterListOfOptionModelHeaderSelection.forEach { selected ->
                        val selectedItem = OrderOptionItem(
                            selected.option_item_seq,
                            selected.option_item_name,
                            selected.option_item_price,
                            selected.count
                        )
                        selectedItems.add(selectedItem)
                    }

                    tempFirst = OrderOption(
                        it.option_seq,
                        it.option_name,
                        it.is_required,
                        it.is_multiple_select,
                        selectedItems
                    )

                    listReturn.add(tempFirst!!)
                }

            }catch (e: Exception) {
                // On any exception the options built before the failure are still returned.
                ErrorController.showError(e)
            }
            return listReturn
        }
    }
}
