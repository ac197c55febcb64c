/*
 * Gives the fragment a producer of CouponViewModel. Invoking it asks Koin's resolveViewModel for
 * the instance held in the store of whatever owner ownerProducer returns, creating that instance
 * through the fragment's Koin scope when it is absent.
 */
package com.torbezo.dowhatuser_home_root

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.mars.dowhatuser_coupon.p0_room.presentation.CouponViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class FragmentHomeUserCouponViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
    ) : () -> CouponViewModel {

    override fun invoke(): CouponViewModel {
        // Creation extras come from extrasProducer when one was supplied, and otherwise from
        // fragment.defaultViewModelCreationExtras. The qualifier and parameters go to Koin
        // unchanged, so a null qualifier selects the unqualified CouponViewModel definition.
        return resolveViewModel(
            vmClass = CouponViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters
        )
    }
}
