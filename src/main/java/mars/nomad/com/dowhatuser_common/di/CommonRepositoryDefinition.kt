/*
 * Koin definition binding ICommonRepository to a CommonRepositoryImpl whose five named arguments
 * are resolved by their parameter types from the container.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.CommonRepositoryImpl
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository
import org.koin.core.definition.Definition

/**
 * Every argument type needs its own Koin registration, or get() fails when this runs.
 */
internal val CommonRepositoryDefinition: Definition<ICommonRepository> = {
    CommonRepositoryImpl(
        commonApiModel = get(),
        doWhatFileUploadApiModel = get(),
        controller = get(),
        cachedUserInfo = get(),
        api = get()
    )
}
