/*
 * Koin module for the manual feature: one IManualRepository built from three injected
 * dependencies, plus five use cases that each receive their dependency by type.
 */
package mars.nomad.com.a3_manual_core.di

import mars.nomad.com.a3_manual_core.repository.IManualRepository
import mars.nomad.com.a3_manual_core.repository.ManualRepositoryImpl
import mars.nomad.com.a3_manual_core.usecase.UseCaseGetManualCategoryFromDb
import mars.nomad.com.a3_manual_core.usecase.UseCaseGetManualDetail
import mars.nomad.com.a3_manual_core.usecase.UseCaseGetManualItemFromDb
import mars.nomad.com.a3_manual_core.usecase.UseCaseSaveManualCategoryListFromSv
import mars.nomad.com.a3_manual_core.usecase.UseCaseSaveManualItemFromSv
import org.koin.dsl.module

val manualCoreModule = module {
    // The repository builds ManualApiModel from UserApi on every call.
    single<IManualRepository> { ManualRepositoryImpl(get(), get(), get()) }
    // Koin builds each single lazily on first request and then hands that same instance to every
    // caller.
    single { UseCaseGetManualCategoryFromDb(get()) }
    single { UseCaseGetManualItemFromDb(get()) }
    single { UseCaseGetManualDetail(get()) }
    single { UseCaseSaveManualCategoryListFromSv(get()) }
    single { UseCaseSaveManualItemFromSv(get()) }
}
