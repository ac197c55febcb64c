/*
 * Builds UseCaseRegistParking, pulling its repository from Koin by type when the definition runs.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.usecase.UseCaseRegistParking
import org.koin.core.definition.Definition

internal val RegistParkingDefinition: Definition<UseCaseRegistParking> = {
    UseCaseRegistParking(repository = get())
}
