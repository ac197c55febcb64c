/*
 * Registers a Koin module that wires up the express check-in and OWS check-in layers. The two API
 * objects are obtained from the shared UserApi through asToken. The two repositories are built
 * from UserApi and UserNetworkController, and the express one also takes CachedUserInfo. Every use
 * case is built from a single injected dependency. Koin resolves each get() by type when a
 * definition is first requested, so the order of definitions here does not matter, but UserApi,
 * UserNetworkController and CachedUserInfo must be defined in a module loaded together with this
 * one.
 */
package com.torbezo.mars.express_checkin_core.di

import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.api.OwsCheckInApi
import com.torbezo.mars.express_checkin_core.repository.ExpressCheckinRepositoryImpl
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.express_checkin_core.repository.IOwsCheckInRepository
import com.torbezo.mars.express_checkin_core.repository.OwsCheckInRepositoryImpl
import com.torbezo.mars.express_checkin_core.usecase.UseCaseApplyDowhatCheckIn
import com.torbezo.mars.express_checkin_core.usecase.UseCaseApplyMusicRoom
import com.torbezo.mars.express_checkin_core.usecase.UseCaseCheckViewTypeRoom
import com.torbezo.mars.express_checkin_core.usecase.UseCaseDoExpressCheckin
import com.torbezo.mars.express_checkin_core.usecase.UseCaseDoRegisterParking
import com.torbezo.mars.express_checkin_core.usecase.UseCaseDoRoomBlock
import com.torbezo.mars.express_checkin_core.usecase.UseCaseGetEncyptFolioNo
import com.torbezo.mars.express_checkin_core.usecase.UseCaseGetExpressCheckinRoomList
import com.torbezo.mars.express_checkin_core.usecase.UseCaseGetHotelLanLon
import com.torbezo.mars.express_checkin_core.usecase.UseCaseGetRoomTypeList
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsCheckIn
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsPaymentCharge
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsPaymentDeposit
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsSearchReservation
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsSearchRoom
import com.torbezo.mars.express_checkin_core.usecase.UseCaseRequestRechekin
import com.torbezo.mars.express_checkin_core.usecase.UseCaseRoomBlock2
import com.torbezo.mars.express_checkin_core.usecase.UseCaseSetTerm
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.dsl.module

/**
 * Each single yields one shared instance per Koin application, created lazily on its first lookup
 * and reused afterwards.
 */
val expressCheckInCoreModule = module {
    single<ExpressCheckInApiModel> {
        // asToken receives the Java class explicitly as well as the type argument, and its result
        // is registered under ExpressCheckInApiModel.
        get<UserApi>().asToken<ExpressCheckInApiModel>(ExpressCheckInApiModel::class.java)
    }

    single<OwsCheckInApi> {
        get<UserApi>().asToken<OwsCheckInApi>(OwsCheckInApi::class.java)
    }

    // Bound under the interface type only, so consumers must request IExpressCheckinRepository; a
    // lookup of ExpressCheckinRepositoryImpl itself finds no definition.
    single<IExpressCheckinRepository> {
        ExpressCheckinRepositoryImpl(
            get<UserApi>(),
            get<UserNetworkController>(),
            get<CachedUserInfo>()
        )
    }

    single<IOwsCheckInRepository> {
        // Unlike the express repository, this one is built without CachedUserInfo.
        OwsCheckInRepositoryImpl(get<UserApi>(), get<UserNetworkController>())
    }

    // Each bare get() is resolved against the constructor's declared parameter type, so a use case
    // receives whichever definition matches that type; a type with no definition fails when the
    // use case is first resolved.
    single<UseCaseGetRoomTypeList> { UseCaseGetRoomTypeList(get()) }
    single<UseCaseGetExpressCheckinRoomList> { UseCaseGetExpressCheckinRoomList(get()) }
    single<UseCaseDoExpressCheckin> { UseCaseDoExpressCheckin(get()) }
    single<UseCaseDoRegisterParking> { UseCaseDoRegisterParking(get()) }
    single<UseCaseDoRoomBlock> { UseCaseDoRoomBlock(get()) }
    single<UseCaseRoomBlock2> { UseCaseRoomBlock2(get()) }
    single<UseCaseApplyDowhatCheckIn> { UseCaseApplyDowhatCheckIn(get()) }
    single<UseCaseGetEncyptFolioNo> { UseCaseGetEncyptFolioNo(get()) }
    single<UseCaseGetHotelLanLon> { UseCaseGetHotelLanLon(get()) }
    single<UseCaseSetTerm> { UseCaseSetTerm(get()) }
    single<UseCaseRequestRechekin> { UseCaseRequestRechekin(get()) }
    single<UseCaseApplyMusicRoom> { UseCaseApplyMusicRoom(get()) }
    single<UseCaseCheckViewTypeRoom> { UseCaseCheckViewTypeRoom(get()) }

    // The OWS use cases follow the same one-argument pattern, and their dependency is chosen the
    // same way, by the constructor's declared parameter type.
    single<UseCaseOwsSearchReservation> { UseCaseOwsSearchReservation(get()) }
    single<UseCaseOwsCheckIn> { UseCaseOwsCheckIn(get()) }
    single<UseCaseOwsPaymentDeposit> { UseCaseOwsPaymentDeposit(get()) }
    single<UseCaseOwsPaymentCharge> { UseCaseOwsPaymentCharge(get()) }
    single<UseCaseOwsSearchRoom> { UseCaseOwsSearchRoom(get()) }
}
