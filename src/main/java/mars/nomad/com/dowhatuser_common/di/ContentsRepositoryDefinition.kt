/*
 * Koin definition binding IContentsRepository to ContentsRepositoryImpl, with each of its three
 * constructor arguments resolved by type through get().
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ContentsRepositoryImpl
import mars.nomad.com.dowhatuser_common.repository.IContentsRepository
import org.koin.core.definition.Definition

/**
 * Missing registrations for these argument types make this definition fail.
 */
internal val ContentsRepositoryDefinition: Definition<IContentsRepository> = {
    ContentsRepositoryImpl(
        contentsApiModel = get(),
        networkController = get(),
        cachedUserInfo = get()
    )
}
