/*
 * Resolves a CheckoutViewModel through Koin each time it is invoked, because the class is itself a
 * no-argument function that returns that view model. Its inputs are captured once at construction,
 * but the owner and extras producers run again on every call.
 */
package com.torbezo.dowhatuser_home_root

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.dowhatuser_checkout.presentation.CheckoutViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class FragmentHomeUserCheckoutViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
    ) : () -> CheckoutViewModel {

    override fun invoke(): CheckoutViewModel {
        // With key null, the store entry is keyed by class alone, so repeated calls against the
        // same owner's store return the one existing instance. Extras fall back to the fragment's
        // defaults.
        return resolveViewModel(
            vmClass = CheckoutViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
