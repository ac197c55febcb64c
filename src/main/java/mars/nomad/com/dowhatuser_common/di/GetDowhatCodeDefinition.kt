/*
 * Builds the dowhat code use case, pulling its repository from Koin by type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetDowhatCode
import org.koin.core.definition.Definition

internal val GetDowhatCodeDefinition: Definition<UseCaseGetDowhatCode> =
    { UseCaseGetDowhatCode(repository = get()) }
