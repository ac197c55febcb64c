/*
 * Serializable data class of header fields; only header_text and mod_date may be null.
 */
package com.torbezo.mars.a14_evaluate_core.entity

import java.io.Serializable

data class HotelScoreHeader (
	var before_minutes: Int,
	var company_seq: Int,
	var evaluate_header_seq: Int,
	var header_text: String?,
	var hotel_seq: Int,
	var mod_date: String?
): Serializable
