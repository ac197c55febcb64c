/*
 * Serializable data class holding a category name, sequence number and language type.
 */
package com.torbezo.mars.a14_evaluate_core.entity

import java.io.Serializable

data class HotelScoreCategoryLang(
	var category_name: String?,
	var evaluate_category_seq: Int,
	var lang_type: String?
): Serializable
