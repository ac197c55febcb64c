package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.api.CheckInApiModel
import mars.nomad.com.dowhatuser_common.api.CommonApiModel
import mars.nomad.com.dowhatuser_common.api.ContentsApiModel
import mars.nomad.com.dowhatuser_common.api.DoWhatFileUploadApiModel
import mars.nomad.com.dowhatuser_common.api.PermissionApiModel
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.map.presentation.MapViewModel
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository
import mars.nomad.com.dowhatuser_common.repository.IContentsRepository
import mars.nomad.com.dowhatuser_common.repository.ILanguageRepository
import mars.nomad.com.dowhatuser_common.repository.IVersionRepository
import mars.nomad.com.dowhatuser_common.usecase.UseCaseAddFavorite
import mars.nomad.com.dowhatuser_common.usecase.UseCaseCancelFavorite
import mars.nomad.com.dowhatuser_common.usecase.UseCaseCheckAppVersionUpdate
import mars.nomad.com.dowhatuser_common.usecase.UseCaseDeleteCheckInInfo
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetDowhatCode
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetLanguagePack
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetOrderCount
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetRoomInfoSimple
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetRoomPermissionDetail
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserInfoSimple
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserPoint
import mars.nomad.com.dowhatuser_common.usecase.UseCaseIsLoginUser
import mars.nomad.com.dowhatuser_common.usecase.UseCaseLoadMenuSetFromDb
import mars.nomad.com.dowhatuser_common.usecase.UseCaseLogout
import mars.nomad.com.dowhatuser_common.usecase.UseCaseRegistParking
import mars.nomad.com.dowhatuser_common.usecase.UseCaseSaveLanguagePack
import mars.nomad.com.dowhatuser_common.usecase.UseCaseUploadGlobalPicture
import mars.nomad.com.dowhatuser_common.usecase.UseCaseUploadProfilePicture
import mars.nomad.com.dowhatuser_common.usecase.UsecaseCheckInAsUser
import mars.nomad.com.dowhatuser_common.usecase.UsecaseGetCheckInCodeList
import mars.nomad.com.dowhatuser_common.usecase.UsecaseIsUserCheckedIn
import mars.nomad.com.dowhatuser_common.usecase.UsecaseTryAutoCheckInAsUser
import mars.nomad.com.dowhatuser_common.util.DoWhatAlarmEvent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every definition uses a no-argument constructor and none calls get(), so the order of entries
 * here carries no meaning and they can be regrouped freely. Each single is built lazily on its
 * first request.
 */
val commonModule = module {
    single {
        // A single lives for the whole Koin context, so any state it keeps is shared by every
        // class that resolves it.
        UserApi()
    }
    single {
        // All consumers read and write this one cached instance; it is not rebuilt per screen.
        CachedUserInfo()
    }
    single {
        ILanguageRepository()
    }
    single {
        UseCaseGetLanguagePack()
    }
    single {
        UseCaseSaveLanguagePack()
    }
    single {
        UseCaseCheckAppVersionUpdate()
    }

    // viewModel yields one instance per ViewModelStoreOwner, kept across configuration changes.
    // Two owners get two separate instances, so sharing needs resolving against the same owner.
    viewModel {
        UserSharedViewModel()
    }
    single {
        UserNetworkController()
    }
    single {
        DoWhatAlarmEvent()
    }
    single {
        ContentsApiModel()
    }
    single {
        IContentsRepository()
    }
    single {
        UseCaseGetOrderCount()
    }

    // Map
    viewModel {
        // Same per-owner rule as UserSharedViewModel: each owning screen gets its own
        // MapViewModel.
        MapViewModel()
    }

    //Common Api Model
    single {
        CommonApiModel()
    }

    //Permission Api Model
    single {
        PermissionApiModel()
    }

    // Repository
    single {
        IVersionRepository()
    }
    single {
        ICommonRepository()
    }

    // Common
    single {
        // Use cases are registered as singles and shared by every screen, so they must not hold
        // per-call or per-screen state in fields.
        UseCaseLoadMenuSetFromDb()
    }
    single {
        UseCaseIsLoginUser()
    }
    single {
        UseCaseLogout()
    }
    single {
        UseCaseGetUserInfoSimple()
    }
    single {
        UseCaseUploadProfilePicture()
    }
    single {
        UseCaseUploadGlobalPicture()
    }
    single {
        UseCaseAddFavorite()
    }
    single {
        UseCaseCancelFavorite()
    }
    single {
        CheckInApiModel()
    }
    single {
        ICheckInRepository()
    }
    single {
        UsecaseIsUserCheckedIn()
    }
    single {
        UsecaseCheckInAsUser()
    }
    single {
        UsecaseTryAutoCheckInAsUser()
    }
    single {
        UseCaseDeleteCheckInInfo()
    }
    single {
        UsecaseGetCheckInCodeList()
    }
    single {
        DoWhatFileUploadApiModel()
    }
    single {
        UseCaseGetRoomInfoSimple()
    }
    single {
        UseCaseGetUserPoint()
    }
    single {
        UseCaseGetDowhatCode()
    }
    single {
        UseCaseRegistParking()
    }
    single {
        UseCaseGetRoomPermissionDetail()
    }
}
