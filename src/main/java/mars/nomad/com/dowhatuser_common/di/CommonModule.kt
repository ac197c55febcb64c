package mars.nomad.com.dowhatuser_common.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily, when first requested, so their order here does not matter.
 * Each single is one shared instance per container, while the view models get a fresh instance
 * per ViewModel owner.
 */
val commonModule = module {
    single(definition = UserApiDefinition)
    single(definition = CachedUserInfoDefinition)
    single(definition = LanguageRepositoryDefinition)
    single(definition = GetLanguagePackDefinition)
    single(definition = SaveLanguagePackDefinition)
    single(definition = CheckAppVersionUpdateDefinition)

    // viewModel yields one instance per ViewModelStoreOwner, kept across configuration changes.
    // Two owners get two separate instances, so sharing needs resolving against the same owner.
    viewModel(definition = UserSharedViewModelDefinition)
    single(definition = UserNetworkControllerDefinition)
    single(definition = DoWhatAlarmEventDefinition)
    single(definition = ContentsApiModelDefinition)
    single(definition = ContentsRepositoryDefinition)
    single(definition = UseCaseGetOrderCountDefinition)

    // Map
    viewModel(definition = MapViewModelDefinition)

    //Common Api Model
    single(definition = CommonApiModelDefinition)

    //Permission Api Model
    single(definition = PermissionApiModelDefinition)

    // Repository
    single(definition = VersionRepositoryDefinition)
    single(definition = CommonRepositoryDefinition)

    // Common
    // Use cases are registered as singles and shared by every screen, so they must not hold
    // per-call or per-screen state in fields.
    single(definition = LoadMenuSetFromDbUseCaseDefinition)
    single(definition = IsLoginUserUseCaseDefinition)
    single(definition = LogoutUseCaseDefinition)
    single(definition = GetUserInfoSimpleUseCaseDefinition)
    single(definition = UseCaseUploadProfilePictureDefinition)
    single(definition = UseCaseUploadGlobalPictureDefinition)
    single(definition = UseCaseAddFavoriteDefinition)
    single(definition = UseCaseCancelFavoriteDefinition)
    single(definition = CheckInApiModelDefinition)
    single(definition = CheckInRepositoryDefinition)
    single(definition = UsecaseIsUserCheckedInDefinition)
    single(definition = UsecaseCheckInAsUserDefinition)
    single(definition = UsecaseTryAutoCheckInAsUserDefinition)
    single(definition = UseCaseDeleteCheckInInfoDefinition)
    single(definition = UsecaseGetCheckInCodeListDefinition)
    single(definition = DoWhatFileUploadApiModelDefinition)
    single(definition = UseCaseGetRoomInfoSimpleDefinition)
    single(definition = UseCaseGetUserPointDefinition)
    single(definition = GetDowhatCodeDefinition)
    single(definition = RegistParkingDefinition)
    single(definition = GetRoomPermissionDetailDefinition)
}
