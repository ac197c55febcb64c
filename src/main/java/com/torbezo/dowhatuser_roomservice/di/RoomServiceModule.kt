/*
 * Koin module that tells the container how to build the room-service screens' view models and the
 * navigation object they use. Each view model is built from dependencies fetched with get(), so
 * every requested type must be registered in a Koin module loaded along with this one. Navigation
 * is declared as a single, so every view model here that asks for INavigationRoomService gets the
 * same NavigationRoomServiceImpl.
 */
package com.torbezo.dowhatuser_roomservice.di

import com.torbezo.dowhatuser_roomservice.delegate.NavigationRoomServiceImpl
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.RoomServiceViewModel
import com.torbezo.dowhatuser_roomservice.p2_cart.presentation.RoomServiceCartViewModel
import com.torbezo.dowhatuser_roomservice.p3_review.presentation.CanReviewViewModel
import com.torbezo.dowhatuser_roomservice.p3_review.presentation.RoomServiceReviewViewModel
import com.torbezo.dowhatuser_roomservice.p3_review.presentation.WriteDetailReviewViewModel
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseUseCoupon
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
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserPoint
import mars.nomad.com.dowhatuser_common.usecase.UseCaseUploadProfilePicture
import mars.nomad.com.dowhatuser_navigation.INavigationRoomService
import mars.nomad.com.global.PushUtil
import mars.nomad.com.l3_imageloader_m.presentation.ImageSelectionPresenterNav
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The get() calls run only when a view model is requested. A type with no definition therefore
 * fails at that moment, not when the module loads.
 */
val roomServiceModule = module {
    // A viewModel definition is tied to the screen's ViewModelStore, so the instance survives
    // configuration changes instead of being rebuilt on each injection.
    viewModel{
        // Arguments are passed by position, so their order must match the constructor's parameter
        // order.
        RoomServiceViewModel(
            get<CachedUserInfo>(),
            get<INavigationRoomService>(),
            get<UseCaseGetRoomServiceCategoryFromDb>(),
            get<UseCaseGetRoomServiceCategoryFromServer>(),
            get<UseCaseGetRoomServiceFromDb>(),
            get<UseCaseGetRoomServiceFromServer>(),
            get<UseCaseGetRoomServiceOptionFromServer>(),
            get<UseCaseGetRoomServiceDeliveryFee>()
        )
    }
    // Koin looks up PushUtil<Any> by its class alone. The type argument is erased and not checked
    // against the registered definition.
    viewModel{
        RoomServiceCartViewModel(
            get<CachedUserInfo>(),
            get<INavigationRoomService>(),
            get<UseCaseOrderRoomService>(),
            get<UseCaseGetRoomServiceDeliveryFee>(),
            get<UseCaseGetCouponListFromServer>(),
            get<UseCaseGetUserPoint>(),
            get<UseCaseUseCoupon>(),
            get<PushUtil<Any>>()
        )
    }

    // It is declared after the view models that use it, which works because Koin resolves
    // definitions lazily.
    single<INavigationRoomService>{
        NavigationRoomServiceImpl()
    }

    viewModel{
        RoomServiceReviewViewModel(
            get<UseCaseReviewList>(),
            get<UseCaseDeleteRoomServiceReview>(),
            get<UseCaseWriteRoomServiceReview>(),
            get<UseCaseLoadCanReviewList>()
        )
    }

    // This shares UseCaseLoadCanReviewList and UseCaseWriteRoomServiceReview with
    // RoomServiceReviewViewModel. Those are resolved through their own definitions.
    viewModel{
        CanReviewViewModel(
            get<UseCaseLoadCanReviewList>(),
            get<UseCaseWriteRoomServiceReview>()
        )
    }

    // ImageSelectionPresenterNav and UseCaseUploadProfilePicture are needed only by this view
    // model.
    viewModel{
        WriteDetailReviewViewModel(
            get<ImageSelectionPresenterNav>(),
            get<UseCaseUploadProfilePicture>(),
            get<UseCaseWriteRoomServiceReview>()
        )
    }
}
