/*
 * Koin definition creating UseCaseIsLoginUser with its repository argument resolved by type from
 * the container.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.usecase.UseCaseIsLoginUser
import org.koin.core.definition.Definition

internal val IsLoginUserUseCaseDefinition: Definition<UseCaseIsLoginUser> = {
    UseCaseIsLoginUser(
        repository = get()
    )
}
