/*
 * Produces a MobilePayViewModel lazily for a fragment. Construction only stores the inputs, and
 * each invoke resolves through Koin using the owner's store, the chosen extras, the optional
 * qualifier and the fragment's Koin scope.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves the MobilePayViewModel from Koin in the store of the given owner.
@OptIn(KoinInternalApi::class)
class MobilePayViewModelProducer (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<MobilePayViewModel> {
    override fun invoke(): MobilePayViewModel {
        val viewModelStore = owner().viewModelStore
        // A null extrasProducer falls back to the fragment's default creation extras, which carry
        // its arguments bundle and saved-state access. A supplied producer replaces those defaults
        // entirely rather than merging with them.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            MobilePayViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
