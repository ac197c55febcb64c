/*
 * Holds sixteen numbered lamp state slots as one Java-serializable data class, so the whole set
 * can be copied, compared or stored as a single value.
 */
package mars.nomad.com.a11_iot_core.entity

import java.io.Serializable

/**
 * Each slot is a mutable nullable Int defaulting to 0, so readers must still handle null; equality
 * compares all sixteen slots.
 */
data class IotRemoteLampState(
    var lampState1: Int? = 0,
    var lampState2: Int? = 0,
    var lampState3: Int? = 0,
    var lampState4: Int? = 0,
    var lampState5: Int? = 0,
    var lampState6: Int? = 0,
    var lampState7: Int? = 0,
    var lampState8: Int? = 0,
    var lampState9: Int? = 0,
    var lampState10: Int? = 0,
    var lampState11: Int? = 0,
    var lampState12: Int? = 0,
    var lampState13: Int? = 0,
    var lampState14: Int? = 0,
    var lampState15: Int? = 0,
    var lampState16: Int? = 0
) : Serializable
