/*
 * Builds a UserNetworkController with no constructor arguments, so Koin resolves nothing for it.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import org.koin.core.definition.Definition

internal val UserNetworkControllerDefinition: Definition<UserNetworkController> =
    { UserNetworkController() }
