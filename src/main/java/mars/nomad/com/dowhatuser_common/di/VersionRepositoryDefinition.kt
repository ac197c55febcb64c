/*
 * Koin definition binding IVersionRepository to CommonRepositoryImpl, built with the same five
 * container-resolved arguments as the ICommonRepository definition.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.CommonRepositoryImpl
import mars.nomad.com.dowhatuser_common.repository.IVersionRepository
import org.koin.core.definition.Definition

/**
 * This constructs a separate CommonRepositoryImpl, not the instance bound to ICommonRepository.
 */
internal val VersionRepositoryDefinition: Definition<IVersionRepository> = {
    CommonRepositoryImpl(
        commonApiModel = get(),
        doWhatFileUploadApiModel = get(),
        controller = get(),
        cachedUserInfo = get(),
        api = get()
    )
}
