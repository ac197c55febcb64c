/*
 * Serializable data class; equality, hashing and copy come from all three constructor properties.
 */
package com.torbezo.mars.a14_evaluate_core.entity

import java.io.Serializable

data class HotelScoreLang(
	var evaluate_name: String?,
	var evaluate_seq: Int,
	var lang_type: String?
):Serializable
