/*
 * Function object that returns a copy of each checkout condition passed to it.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.mars.a13_checkout_core.entity.CheckOutCondition

internal object CheckOutConditionCopier : (CheckOutCondition) -> CheckOutCondition {

    override fun invoke(it: CheckOutCondition): CheckOutCondition = it.copy()
}
