/*
 * Koin definition that resolves UserApi from the container and has its asToken create the
 * CommonApiModel implementation.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.api.CommonApiModel
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.core.definition.Definition

internal val CommonApiModelDefinition: Definition<CommonApiModel> = {
    get<UserApi>().asToken(CommonApiModel::class.java)
}
