/*
 * Supplies the order payment screen with a list of selectable payment methods and wraps three
 * order-payment use cases as flows. validPaymentList turns the codes from
 * DoWhatAccessUtil.getUsePayment() into localized OrderPayment entries, and parsePayType maps the
 * same codes to the PG_PAYMENT constants. Each try function re-emits its use case's values
 * unchanged, runs upstream work on Dispatchers.IO and passes errors on to the collector. The
 * companion also holds Serializable bodies for PG web payment requests and results.
 */
package mars.nomad.com.dowhatuser_order.p2_payment.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a12_order_core.datamodel.OrderPayResult
import mars.nomad.com.a12_order_core.entity.OrderPayment
import mars.nomad.com.a12_order_core.usecase.UseCaseGetOrderPayResult
import mars.nomad.com.a12_order_core.usecase.UseCasePayAndCheckout
import mars.nomad.com.a12_order_core.usecase.UseCaseSetOrderPayReady
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

// Payment viewmodel: available payment types and PG payment requests
class MobilePayViewModel(
    val myInfo: CachedUserInfo,
    private val useCaseSetOrderPayReady: UseCaseSetOrderPayReady,
    private val useCaseGetOrderPayResult: UseCaseGetOrderPayResult,
    val useCasePayAndCheckout: UseCasePayAndCheckout
) : ViewModel() {

    fun clearData() {

    }

    companion object {

        /**
         * Every field is nullable with an empty or zero default, so a body can be built with only
         * the fields a caller knows.
         */
        data class PgPayWebBody(
            var scheme: String? = "",
            var payMethod: String? = "",
            var goodsCnt: Int? = 0,
            var goodsName: String? = "",
            var amt: Int? = 0,
            var moid: String? = "",
            var buyerName: String? = "",
            var buyerEmail: String? = "",
            var buyerTel: String? = ""
        ): Serializable

        /**
         * These are the internal payment types that parsePayType returns; PG_PAYMENT_NONE is not
         * one of its results.
         */
        val PG_PAYMENT_NONE = "NONE"
        val PG_PAYMENT_CARD = "CARD"
        val PG_PAYMENT_CHECKOUT = "CHECKOUT"
        val PG_PAYMENT_PAID_BY_CASH = "PAID_BY_CASH"
        val PG_PAYMENT_PAID_BY_CARD = "PAID_BY_CARD"
        val PG_PAYMENT_KAKAO = "KAKAO"

        // Date formatted once when the class is loaded
        val now = try {
            // If formatting throws, now becomes an empty string, and that empty string is also
            // PgPayResultBody's AuthDate default.
            NsDate.dateFormatDate.format(Date(System.currentTimeMillis()))
        } catch (e: Exception) {
            ""
        }

        /**
         * Unknown codes yield an empty string rather than an error; for example, "DEFERRED" gives
         * "CHECKOUT".
         */
        fun parsePayType(payType: String): String {

            return when (payType) {
                "PG" -> PG_PAYMENT_CARD
                "ON-SITE-CARD" -> PG_PAYMENT_PAID_BY_CARD
                "ON-SITE-CASH" -> PG_PAYMENT_PAID_BY_CASH
                "DEFERRED" -> PG_PAYMENT_CHECKOUT
                "KAKAOPAY" -> PG_PAYMENT_KAKAO
                else -> ""
            }
        }

        /**
         * AuthDate defaults to the companion's now, so a body created without an explicit date
         * carries the date from class loading, not from its own creation.
         */
        data class PgPayResultBody(
            var poSeq: Int = 0,
            var userAuthCode: String = "",
            var TID: String = "",
            var AuthCode: String = "",
            var AuthDate: String = now,
            var payMethod: String = "PG",
            var MID: String = "YOUR_MERCHANT_ID",
            var vanCd: String = "SMARTRO-PG",
            var pinNo: String? = "",
            var CardQuota: String? = "",
            var FnCd: String? = "",
            var FnName: String? = ""

        ): Serializable
    }

    val validPaymentList: List<OrderPayment>
        get() {

            val res = mutableListOf<OrderPayment>()
            try {

                // Rebuilt on every read, in the order of DoWhatAccessUtil.getUsePayment(); the first
                // entry is preselected, so an empty list yields no selection at all.
                DoWhatAccessUtil.getUsePayment().forEachIndexed { index, type ->

                    val name = when (type) {
                        "PG" ->
                            LanguagePack.getText("myhotel_order_payment_02", "카드결제")

                        "ON-SITE-CARD" ->
                            LanguagePack.getText("myhotel_order_payment_03", "현장결제(카드)")

                        "ON-SITE-CASH" ->
                            LanguagePack.getText("myhotel_order_payment_04", "현장결제(현금)")

                        "KAKAOPAY" ->
                            LanguagePack.getText("myhotel_order_payment_06", "카카오페이")

                        else ->
                            LanguagePack.getText("myhotel_order_payment_05", "체크아웃 시 결제")
                    }

                    // isSelect is true only for index 0, so at most one entry starts selected.
                    res.add(
                        OrderPayment(
                            type = type,
                            title = name,
                            isSelect = index == 0
                        )
                    )

                }

            } catch (e: Exception) {
                // An exception from getUsePayment or LanguagePack is reported here, and the
                // entries built before the failure are still returned, so the caller may get a
                // partial list.
                ErrorController.showError(e)
            }

            return res
        }

    /**
     * The catch rethrows, so a use-case failure ends this flow with that exception at the
     * collector instead of being swallowed.
     */
    fun tryPayAndCheckOut(body: OrderPayResult): Flow<Unit> = flow {

        useCasePayAndCheckout.run(body)
            .catch {
                throw it
            }
            .collect {
                emit(it)
            }

    }.flowOn(Dispatchers.IO)

    /**
     * This follows the same forwarding pattern and emits the Int values that the pay-ready use
     * case produces.
     */
    fun tryPayReady(): Flow<Int> = flow {

        useCaseSetOrderPayReady.run()
            .catch {
                throw it
            }
            .collect {
                emit(it)
            }

    }.flowOn(Dispatchers.IO)

    /**
     * The pay-result use case is forwarded the same way, so the caller sees its emissions and its
     * failures directly.
     */
    fun tryPayResult(body: OrderPayResult): Flow<Unit> = flow {

        useCaseGetOrderPayResult.run(body)
            .catch {
                throw it
            }
            .collect {
                emit(it)
            }

    }.flowOn(Dispatchers.IO)
}
