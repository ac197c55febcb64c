/*
 * Declares a Koin module that registers three view models, each constructed from use cases
 * resolved out of the Koin container when the view model is created. Every dependency is fetched
 * with get, so each listed use case type must be registered in some other loaded module, or
 * construction fails when that view model is first requested. UseCaseApplyDowhatCheckIn is
 * requested by two of the view models.
 */
package com.torbezo.mars.express_checkin.di

import com.torbezo.mars.express_checkin.presentation.ExpressCheckInOwsViewModel
import com.torbezo.mars.express_checkin.presentation.ExpressCheckInTermsViewModel
import com.torbezo.mars.express_checkin.presentation.ExpressCheckinViewModel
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
import com.torbezo.mars.express_checkin_core.usecase.UseCaseRequestRechekin
import com.torbezo.mars.express_checkin_core.usecase.UseCaseRoomBlock2
import com.torbezo.mars.express_checkin_core.usecase.UseCaseSetTerm
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsCheckIn
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsPaymentCharge
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsPaymentDeposit
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsSearchReservation
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsSearchRoom
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetDowhatCode
import mars.nomad.com.dowhatuser_common.usecase.UseCaseRegistParking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 간편 체크인 화면 모듈
 */
val expressCheckinModule = module {
    // Fourteen use cases are passed positionally, so their order here must follow the
    // ExpressCheckinViewModel constructor's parameter order.
    viewModel<ExpressCheckinViewModel> {
        ExpressCheckinViewModel(
            get<UseCaseGetRoomTypeList>(),
            get<UseCaseGetExpressCheckinRoomList>(),
            get<UseCaseDoExpressCheckin>(),
            get<UseCaseDoRegisterParking>(),
            get<UseCaseDoRoomBlock>(),
            get<UseCaseRoomBlock2>(),
            get<UseCaseApplyDowhatCheckIn>(),
            get<UseCaseGetEncyptFolioNo>(),
            get<UseCaseGetHotelLanLon>(),
            get<UseCaseRequestRechekin>(),
            get<UseCaseGetDowhatCode>(),
            get<UseCaseRegistParking>(),
            get<UseCaseApplyMusicRoom>(),
            get<UseCaseCheckViewTypeRoom>()
        )
    }

    // Needs only UseCaseSetTerm, which Koin resolves when the terms view model is first created
    // for its owner.
    viewModel<ExpressCheckInTermsViewModel> {
        ExpressCheckInTermsViewModel(get<UseCaseSetTerm>())
    }

    // Six dependencies, again passed positionally; the last is the same UseCaseApplyDowhatCheckIn
    // type that the express check-in view model receives, so changing how that use case is
    // registered affects both view models.
    viewModel<ExpressCheckInOwsViewModel> {
        ExpressCheckInOwsViewModel(
            get<UseCaseOwsSearchReservation>(),
            get<UseCaseOwsSearchRoom>(),
            get<UseCaseOwsCheckIn>(),
            get<UseCaseOwsPaymentCharge>(),
            get<UseCaseOwsPaymentDeposit>(),
            get<UseCaseApplyDowhatCheckIn>()
        )
    }
}
