/*
 * Builds the language pack lookup use case, pulling its repository from Koin by type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetLanguagePack
import org.koin.core.definition.Definition

internal val GetLanguagePackDefinition: Definition<UseCaseGetLanguagePack> =
    { UseCaseGetLanguagePack(repository = get()) }
