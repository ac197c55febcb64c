/*
 * Holds the order's selectable option items as a state flow and applies the selection rules to
 * them. changeOption builds a new list from copy() of each item and updates the items that share
 * the tapped item's option_seq. It then optionally emits that list and always passes it to the
 * callback. getOptionPrice and isCheckRequireOption both read whatever list is current when they
 * are called.
 */
package mars.nomad.com.dowhatuser_order.p1_option.presentation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import mars.nomad.com.a12_order_core.datamodel.OptionWrapper

open class OrderOptionViewModel : ViewModel() {
    val mOrderOptionMutable: MutableStateFlow<List<OptionWrapper>> = StateFlowFactory.createListStateFlow<OptionWrapper>()
    /**
     * Read-only view of the same flow for observers.
     */
    val mOrderOption: StateFlow<List<OptionWrapper>> = mOrderOptionMutable


    fun changeOption(
        item: OptionWrapper,
        postValue: Boolean = true,
        onUpdateList: (List<OptionWrapper>) -> Unit = {},
    ) {
        try {
            viewModelScope.launch {
                val newOption = ArrayList<OptionWrapper>().apply {
                    addAll(mOrderOption.value.map { it.copy() })
                }

                // Only items in the tapped item's group (same option_seq) are touched; other
                // groups keep their state.
                newOption.filter { it.option_seq == item.option_seq }
                    .forEach {
                        if (it.isMultipleSelect) {
                            if (it.option_item_seq == item.option_item_seq) {
                                it.isSelect = !it.isSelect
                            }
                        } else {
                            // Single-select example: A selected, tap B gives A=false and B=true;
                            // tapping the already selected A leaves the whole group unselected.
                            it.isSelect = it.option_item_seq == item.option_item_seq && !it.isSelect
                        }
                    }

                // With postValue false, only onUpdateList sees the new list and the flow keeps its
                // old value.
                if (postValue) {
                    mOrderOptionMutable.emit(newOption)
                }
                onUpdateList(newOption)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun getOptionPrice(): Int {
        var totalPrice = 0
        try {
            mOrderOption.value.filter { it.isSelect }.forEach {
                totalPrice += it.option_item_price
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return totalPrice
    }

    fun postOrderOption(list: List<OptionWrapper>): Job {
        return viewModelScope.launch {
            mOrderOptionMutable.emit(list)
        }
    }

    fun isCheckRequireOption(context: Context): Boolean {
        var isSuccess = false
        try {
            val requiredOptions = mOrderOption.value.filter { it.isRequired && !it.isHeader }
            // A required item passes if it or any required item with the same option_seq is
            // selected, so one pick satisfies a group; with no required items, all() returns true.
            isSuccess = requiredOptions.all { option1 ->
                option1.isSelect || requiredOptions.any { option2 -> option2.isSelect && option2.option_seq == option1.option_seq }
            }
            if (!isSuccess) {
                ErrorController.showToast(
                    context,
                    LanguagePack.getText("myhotel_03_smart_order_01_list_14", "필수 옵션을 선택해주세요.")
                )
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return isSuccess
    }


}
