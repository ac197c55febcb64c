/*
 * Koin definition that resolves UserApi and has its asToken create the ContentsApiModel
 * implementation.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.api.ContentsApiModel
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.core.definition.Definition

internal val ContentsApiModelDefinition: Definition<ContentsApiModel> = {
    get<UserApi>().asToken(ContentsApiModel::class.java)
}
