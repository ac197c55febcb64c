/*
 * Builds a ConciergeOrderViewModel on demand as a zero-argument function, so an instance can stand
 * wherever a () -> ConciergeOrderViewModel is expected. Construction only stores the inputs; each
 * invoke reads the owner's store, picks creation extras and hands both to Koin's resolveViewModel
 * together with the fragment's Koin scope.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeOrderViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves the ConciergeOrderViewModel from Koin in the store of the given owner.
@OptIn(KoinInternalApi::class)
class ConciergeOrderViewModelProducer (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ConciergeOrderViewModel> {
    override fun invoke(): ConciergeOrderViewModel {
        // The owner lambda is read on every call, so whether it yields the fragment or its
        // activity decides which store, and which lifetime, the instance shares.
        val viewModelStore = owner().viewModelStore
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            ConciergeOrderViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
