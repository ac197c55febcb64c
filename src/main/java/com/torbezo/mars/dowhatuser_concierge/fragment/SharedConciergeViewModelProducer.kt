/*
 * Wraps the Koin lookup of a ConciergeViewModel in a reusable Function0 tied to one fragment. Each
 * invoke gets the store from the owner lambda and takes extras from extrasProducer or the
 * fragment's defaults. It then resolves with the fragment's Koin scope, passing the qualifier and
 * parameters through untouched.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves the ConciergeViewModel from Koin in the store of the given owner.
@OptIn(KoinInternalApi::class)
class SharedConciergeViewModelProducer (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ConciergeViewModel> {
    override fun invoke(): ConciergeViewModel {
        // owner() is called inside invoke, not at construction, so an owner such as the activity
        // only has to be reachable by the time invoke runs.
        val viewModelStore = owner().viewModelStore
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            ConciergeViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
