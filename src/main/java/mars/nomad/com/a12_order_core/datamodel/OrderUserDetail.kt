/*
 * Holds one ordered item with its chosen options and turns them into display text and a total
 * price. Both members walk optionList and each option's items. If an error occurs, it goes to
 * ErrorController and the partly built value is returned.
 */
package mars.nomad.com.a12_order_core.datamodel

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.a12_order_core.entity.OrderOption
import java.io.Serializable

data class OrderUserDetail(
    var count: Int = 0,
    var itemName: String = "",
    var itemSeq: Int = 0,
    var price: Int = 0,
    var resultPrice: Int = 0,
    var optionList: MutableList<OrderOption> = mutableListOf(),
) : Serializable {

    // 가격과 옵션 목록을 화면 표시용 문자열로 만든다
    val uiOrderOptionText: String
        get() {
            var pText = ""
            try {
                // The price line is always written first, so pText is not empty when the trimming
                // below runs.
                pText += "- " + LanguagePack.getText("myhotel_17_selfcheckout_16", "가격") + " : " + StringChecker.getFormattedNumber(this.price) + " KRW" + "\n"
                for (orderOption in optionList) {
                    if (orderOption.items.isNullOrEmpty()) continue
                    pText += "-" + orderOption.option_name + "  : "
                    orderOption.items?.let { items ->
                        for (tmpItem in items) {
                            pText += tmpItem.option_item_name + " (+ " + StringChecker.getFormattedNumber(tmpItem.option_item_price) + " KRW),"
                        }
                    }
                    // Drops the comma after the last item; options with no items were skipped
                    // above, so there is always one to drop.
                    pText = pText.substring(0, pText.length - 1)
                    pText += "\n"
                }
                if (pText.count() > 0) {
                    // Cuts the last newline, and the next step adds one back, so the text ends in
                    // exactly one newline.
                    pText = pText.substring(0, pText.count()-1)
                }
                pText += "\n"
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            return pText
        }


    // 기본 가격에 옵션 가격을 더한 값을 돌려준다 (합계가 resultPrice와 같고 옵션이 있을 때만 resultPrice 사용)
    fun getUiOrderPrice(isResultPrice: Boolean): Int {
        var tPrice: Int = 0
        var orderOptionCount: Int = 0
        try {
            tPrice = this.price
            for (orderOption in optionList) {
                // The count goes up before the null check, so options with null items are still
                // counted.
                orderOptionCount += 1
                val items = orderOption.items ?: continue
                for (orderOptionItem in items) {
                    tPrice += orderOptionItem.option_item_price ?: 0
                }
            }
            // For example, a price of 10000 plus one 2000 item gives 12000; with a resultPrice of
            // 12000 and one option, resultPrice is returned.
            if (isResultPrice == true && tPrice == this.resultPrice && orderOptionCount > 0) {
                return this.resultPrice
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return tPrice
    }


}
