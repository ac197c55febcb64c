/*
 * Supplies a ConciergeCartViewModel for a fragment as a zero-argument function, resolving through
 * Koin only when invoked. The owner lambda lets callers point resolution at a store other than the
 * fragment's own. Fragments that pass the same owner then receive one cart instance.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeCartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves the ConciergeCartViewModel from Koin in the store of the given owner.
@OptIn(KoinInternalApi::class)
class SharedConciergeCartViewModelProducer (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ConciergeCartViewModel> {
    override fun invoke(): ConciergeCartViewModel {
        val viewModelStore = owner().viewModelStore
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // If the store already holds a matching instance, it is returned unchanged and the
        // parameters lambda is not used; otherwise Koin builds one with the fragment's scope and
        // the given extras.
        return resolveViewModel(
            ConciergeCartViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
