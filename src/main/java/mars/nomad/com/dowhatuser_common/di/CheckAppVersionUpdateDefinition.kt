/*
 * Builds the app version update use case, pulling its repository from Koin by type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.usecase.UseCaseCheckAppVersionUpdate
import org.koin.core.definition.Definition

internal val CheckAppVersionUpdateDefinition: Definition<UseCaseCheckAppVersionUpdate> = {
    UseCaseCheckAppVersionUpdate(repository = get())
}
