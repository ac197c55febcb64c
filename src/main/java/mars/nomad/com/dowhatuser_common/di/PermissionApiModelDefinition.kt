/*
 * Koin definition that resolves UserApi and builds PermissionApiModel through asTokenPermission,
 * unlike the other API models, which use asToken.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.api.PermissionApiModel
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.core.definition.Definition

internal val PermissionApiModelDefinition: Definition<PermissionApiModel> = {
    get<UserApi>().asTokenPermission(PermissionApiModel::class.java)
}
