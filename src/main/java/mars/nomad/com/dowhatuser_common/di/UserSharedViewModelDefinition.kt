package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.core.definition.Definition

/**
 * Every parameter is resolved by type from Koin, so each navigation interface, use case, cached
 * user info and splash action must be registered, or building this view model throws at runtime.
 */
internal val UserSharedViewModelDefinition: Definition<UserSharedViewModel> =
    { UserSharedViewModel(cachedUserInfo = get(), iNavigationManual = get(), iNavigationTour = get(), iNavigationRoomService = get(), iNavigationRestaurant = get(), iNavigationVehicle = get(), iNavigationOrder = get(), iNavigationEvaluate = get(), iNavigationCoupon = get(), iNavigationConcierge = get(), iNavigationCheckout = get(), iNavigationIot = get(), iNavigationSmartKey = get(), iNavigationParking = get(), useCaseGetOrderCount = get(), useCaseGetRoomInfoSimple = get(), iSplashAction = get(), useCaseGetDowhatCode = get(), useCaseGetRoomPermissionDetail = get()) }
