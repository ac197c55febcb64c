/*
 * Builds the room permission detail use case, pulling its repository from Koin by type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetRoomPermissionDetail
import org.koin.core.definition.Definition

internal val GetRoomPermissionDetailDefinition: Definition<UseCaseGetRoomPermissionDetail> =
    { UseCaseGetRoomPermissionDetail(repository = get()) }
