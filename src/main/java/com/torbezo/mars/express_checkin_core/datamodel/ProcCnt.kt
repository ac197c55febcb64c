/*
 * Serializable wrapper carrying one count value as a string.
 */
package com.torbezo.mars.express_checkin_core.datamodel

import java.io.Serializable

data class ProcCnt(
	val procCnt: String
) : Serializable
