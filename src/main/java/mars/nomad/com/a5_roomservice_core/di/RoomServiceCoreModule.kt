/*
 * Declares a Koin module that wires the room service layer: a RoomServiceApiModel obtained from
 * the shared UserApi, a repository bound to its interface, and eleven use cases. Each definition
 * is a single, so one instance per Koin container is made on first request and reused. Every get()
 * is resolved by type, so UserApi and whatever the constructors need must be registered in the
 * loaded graph, here or in another module.
 */
package mars.nomad.com.a5_roomservice_core.di

import mars.nomad.com.a5_roomservice_core.api.RoomServiceApiModel
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository
import mars.nomad.com.a5_roomservice_core.repository.RoomServiceRepositoryImpl
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseDeleteRoomServiceReview
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceCategoryFromDb
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceCategoryFromServer
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceDeliveryFee
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceFromDb
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceFromServer
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceOptionFromServer
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseLoadCanReviewList
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseOrderRoomService
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseReviewList
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseWriteRoomServiceReview
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.dsl.module

val roomserviceCoreModule = module {
    // Because this is a single, every consumer that asks for RoomServiceApiModel shares the one
    // instance returned by UserApi.asToken.
    single {
        get<UserApi>().asToken(RoomServiceApiModel::class.java)
    }

    // Registered under the interface type, so consumers must request IRoomServiceRepository rather
    // than the implementation; its three constructor arguments are resolved by their parameter
    // types.
    single<IRoomServiceRepository> {
        RoomServiceRepositoryImpl(
            get(),
            get(),
            get()
        )
    }

    // Each use case below takes one dependency, resolved when the use case is first requested; a
    // missing definition then fails as a Koin resolution error, not when the module loads.
    single {
        UseCaseGetRoomServiceCategoryFromDb(
            get()
        )
    }

    single {
        UseCaseGetRoomServiceCategoryFromServer(
            get()
        )
    }

    single {
        UseCaseGetRoomServiceFromDb(
            get()
        )
    }

    single {
        UseCaseGetRoomServiceFromServer(
            get()
        )
    }

    single {
        UseCaseOrderRoomService(
            get()
        )
    }

    single {
        UseCaseGetRoomServiceOptionFromServer(
            get()
        )
    }

    single {
        UseCaseGetRoomServiceDeliveryFee(
            get()
        )
    }

    single {
        UseCaseReviewList(
            get()
        )
    }

    single {
        UseCaseLoadCanReviewList(
            get()
        )
    }

    single {
        UseCaseWriteRoomServiceReview(
            get()
        )
    }

    single {
        UseCaseDeleteRoomServiceReview(
            get()
        )
    }
}
