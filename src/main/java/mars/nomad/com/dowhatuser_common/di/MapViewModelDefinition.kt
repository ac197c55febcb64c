/*
 * Koin definition creating a MapViewModel through its no-argument constructor.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.map.presentation.MapViewModel
import org.koin.core.definition.Definition

internal val MapViewModelDefinition: Definition<MapViewModel> = {
    MapViewModel()
}
