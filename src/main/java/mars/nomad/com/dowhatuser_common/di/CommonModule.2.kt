package mars.nomad.com.dowhatuser_common.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily, when first requested, so their order here does not matter.
 * Each single is one shared instance per container, while MapViewModel gets a fresh instance per
 * ViewModel owner.
 */
val commonModule = module {
    single(definition = UserApiDefinition)
    single(definition = CachedUserInfoDefinition)
    single(definition = ContentsApiModelDefinition)
    single(definition = ContentsRepositoryDefinition)
    single(definition = UseCaseGetOrderCountDefinition)
    viewModel(definition = MapViewModelDefinition)
    single(definition = CommonApiModelDefinition)
    single(definition = PermissionApiModelDefinition)
    single(definition = VersionRepositoryDefinition)
    single(definition = CommonRepositoryDefinition)
    single(definition = LoadMenuSetFromDbUseCaseDefinition)
    single(definition = IsLoginUserUseCaseDefinition)
    single(definition = LogoutUseCaseDefinition)
    single(definition = GetUserInfoSimpleUseCaseDefinition)
}
