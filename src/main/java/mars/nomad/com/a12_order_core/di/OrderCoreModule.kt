/*
 * Registers order dependencies with Koin as singletons: an order API object, an order repository
 * and six use cases. Each is built on its first request and then shared. UserApi,
 * UserNetworkController and CachedUserInfo must be defined in a Koin module loaded alongside this
 * one.
 */
package mars.nomad.com.a12_order_core.di

import mars.nomad.com.a12_order_core.api.OrderApiModel
import mars.nomad.com.a12_order_core.repository.IOrderRepository
import mars.nomad.com.a12_order_core.repository.OrderRepositoryImpl
import mars.nomad.com.a12_order_core.usecase.UseCaseCancelOrder
import mars.nomad.com.a12_order_core.usecase.UseCaseGetOrderHistory
import mars.nomad.com.a12_order_core.usecase.UseCaseGetOrderPayResult
import mars.nomad.com.a12_order_core.usecase.UseCasePayAndCheckout
import mars.nomad.com.a12_order_core.usecase.UseCaseSetOrderPayReady
import mars.nomad.com.a12_order_core.usecase.UseCaseTotalPrice
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.dsl.module

val orderCoreModule = module {
    // The instance comes from UserApi.asNoToken with the OrderApiModel class.
    single<OrderApiModel> {
        get<UserApi>().asNoToken(OrderApiModel::class.java)
    }
    // Bound to IOrderRepository, so a request for OrderRepositoryImpl by its own type does not
    // match this definition.
    single<IOrderRepository> {
        OrderRepositoryImpl(get<UserApi>(), get<UserNetworkController>(), get<CachedUserInfo>())
    }
    // Koin infers each use case's single argument from its constructor parameter type. Resolution
    // fails at first use if no definition of that type is loaded.
    single {
        UseCaseGetOrderHistory(get())
    }
    single {
        UseCaseCancelOrder(get())
    }
    single {
        UseCaseTotalPrice(get())
    }
    single {
        UseCaseSetOrderPayReady(get())
    }
    single {
        UseCaseGetOrderPayResult(get())
    }
    single{
        UseCasePayAndCheckout(get())
    }
}
