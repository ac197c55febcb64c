/*
 * Builds the suspend request for the mobile-pay setup step, which calls setPayReady on the order
 * API and returns its result as a BaseCallback.
 */
package mars.nomad.com.a12_order_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a12_order_core.api.OrderApiModel
import mars.nomad.com.a12_order_core.api.OrderMobilePayResponse
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil

internal class SetOrderMobilePayReadyRequest(
    private val repository: OrderRepositoryImpl
) : suspend (Unit) -> BaseCallback<OrderMobilePayResponse> {

    override suspend fun invoke(unit: Unit): BaseCallback<OrderMobilePayResponse> {

        // Gets the order API through the repository's asToken.
        val api = repository.mApi.asToken(OrderApiModel::class.java)

        // Sends the company sequence and the flag from DoWhatAccessUtil.useForcePayment(), and
        // wrapCallback supplies the BaseCallback result.
        return api.setPayReady(
            repository.myInfo.companySeq, DoWhatAccessUtil.useForcePayment()
        ).wrapCallback()
    }
}
