/*
 * Koin definition creating UseCaseLoadMenuSetFromDb, whose repository argument is resolved by its
 * declared parameter type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.usecase.UseCaseLoadMenuSetFromDb
import org.koin.core.definition.Definition

internal val LoadMenuSetFromDbUseCaseDefinition: Definition<UseCaseLoadMenuSetFromDb> = {
    UseCaseLoadMenuSetFromDb(
        repository = get()
    )
}
