/*
 * Koin module for the concierge feature. It registers the ConciergeApiModel service, a
 * ConciergeRepositoryImpl bound as IConciergeRepository, and fifteen use cases. All are singles,
 * so each is built on first request and then shared by every screen that injects it.
 */
package mars.nomad.com.a4_concierge_core.di

import mars.nomad.com.a4_concierge_core.api.ConciergeApiModel
import mars.nomad.com.a4_concierge_core.repository.ConciergeRepositoryImpl
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository
import mars.nomad.com.a4_concierge_core.usecase.USeCaseGetGreenCardList
import mars.nomad.com.a4_concierge_core.usecase.UseCaseCheckConciergeUsage
import mars.nomad.com.a4_concierge_core.usecase.UseCaseDeleteClean
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeCategoryFromDb
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeCategoryFromSv
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeDetail
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeItemFromDb
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeItemFromSv
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeOrderLimit
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergePrice
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderConcierge
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderDND
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderGreenCard
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderImmediate
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderReserevation
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.dsl.module

val conciergeCoreModule = module {
    single {
        // The service comes from UserApi.asToken for ConciergeApiModel; as a single, it is created
        // once rather than per call.
        get<UserApi>().asToken(ConciergeApiModel::class.java)
    }

    single<IConciergeRepository> {
        // Koin resolves each get() by the type of the matching constructor parameter; if any type
        // has no definition, the first injection fails.
        ConciergeRepositoryImpl(get(), get(), get())
    }

    // Each use case takes one dependency, which Koin resolves by type just as it does for the
    // repository.
    single { USeCaseGetGreenCardList(get()) }
    single { UseCaseCheckConciergeUsage(get()) }
    single { UseCaseDeleteClean(get()) }
    single { UseCaseGetConciergeCategoryFromDb(get()) }
    single { UseCaseGetConciergeCategoryFromSv(get()) }
    single { UseCaseGetConciergeDetail(get()) }
    single { UseCaseGetConciergeItemFromDb(get()) }
    single { UseCaseGetConciergeItemFromSv(get()) }
    single { UseCaseGetConciergeOrderLimit(get()) }
    single { UseCaseGetConciergePrice(get()) }
    single { UseCaseOrderConcierge(get()) }
    single { UseCaseOrderDND(get()) }
    single { UseCaseOrderGreenCard(get()) }
    single { UseCaseOrderImmediate(get()) }
    single { UseCaseOrderReserevation(get()) }
}
