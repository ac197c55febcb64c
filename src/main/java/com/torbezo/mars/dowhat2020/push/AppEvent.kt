/*
 * Serializable wrapper around one nullable, mutable position string used as an app event.
 */
package com.torbezo.mars.dowhat2020.push

import java.io.Serializable

data class AppEvent(var position: String?): Serializable
