/*
 * Registers the vehicle core's Koin singletons: an API model obtained from UserApi, a repository
 * bound to IVehicleRepository, and two use cases, each resolving its constructor arguments from
 * the graph.
 */
package mars.nomad.com.a8_vehicle_core.di

import mars.nomad.com.a8_vehicle_core.api.VehicleApiModel
import mars.nomad.com.a8_vehicle_core.repository.IVehicleRepository
import mars.nomad.com.a8_vehicle_core.repository.VehicleRepositoryImpl
import mars.nomad.com.a8_vehicle_core.usecase.UseCaseGetVehicleListFromDb
import mars.nomad.com.a8_vehicle_core.usecase.UseCaseSaveVehicleListFromSv
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.dsl.module

val vehicleCoreModule = module {
    // UserApi is not declared here, so another loaded module must provide it.
    single { get<UserApi>().asToken(VehicleApiModel::class.java) }
    single<IVehicleRepository> { VehicleRepositoryImpl(get(), get(), get()) }
    single { UseCaseGetVehicleListFromDb(get()) }
    single { UseCaseSaveVehicleListFromSv(get()) }
}
