/*
 * Shared ViewModel holding a latitude and a longitude as plain mutable fields, with nothing to
 * observe.
 */
package mars.nomad.com.dowhatuser_common.map.presentation

import androidx.lifecycle.ViewModel

/**
 * Carries the place to show from the detail screen to DFragmentMap; 0.0 means not set.
 */
class MapViewModel : ViewModel() {
    var lat: Double = 0.0
    var lon: Double = 0.0
}
