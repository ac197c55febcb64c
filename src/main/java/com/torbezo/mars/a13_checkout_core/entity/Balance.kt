/*
 * Serializable value holding BAL_AMT as a Float, alongside CURNCY_CODE and FLOATING_DIGIT.
 */
package com.torbezo.mars.a13_checkout_core.entity

import java.io.Serializable

data class Balance(
    val CURNCY_CODE: String,
    val BAL_AMT: Float,
    val FLOATING_DIGIT: Int
): Serializable
