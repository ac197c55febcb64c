/*
 * Holds eight numbered curtain state values as one serializable data object; each defaults to 0
 * but may be null.
 */
package mars.nomad.com.a11_iot_core.entity

import java.io.Serializable

data class IotRemoteCurtainState(
    var curtainState1: Int? = 0,
    var curtainState2: Int? = 0,
    var curtainState3: Int? = 0,
    var curtainState4: Int? = 0,
    var curtainState5: Int? = 0,
    var curtainState6: Int? = 0,
    var curtainState7: Int? = 0,
    var curtainState8: Int? = 0
    ): Serializable
