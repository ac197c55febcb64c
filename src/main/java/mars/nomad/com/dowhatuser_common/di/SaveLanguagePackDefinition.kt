/*
 * Builds the language pack save use case, pulling its repository from Koin by type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.usecase.UseCaseSaveLanguagePack
import org.koin.core.definition.Definition

internal val SaveLanguagePackDefinition: Definition<UseCaseSaveLanguagePack> =
    { UseCaseSaveLanguagePack(repository = get()) }
