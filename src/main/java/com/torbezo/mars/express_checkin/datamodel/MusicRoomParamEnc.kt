/*
 * Wraps a single string, empty by default, in a Java-serializable data class.
 */
package com.torbezo.mars.express_checkin.datamodel

import java.io.Serializable

data class MusicRoomParamEnc(
    var param: String = "",
) : Serializable
