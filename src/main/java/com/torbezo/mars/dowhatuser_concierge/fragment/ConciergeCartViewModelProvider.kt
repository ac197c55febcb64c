/*
 * Resolves a ConciergeCartViewModel through Koin on each invoke, for use as a lazy view-model
 * supplier. The store comes from the owner lambda, the extras from the producer, and the Koin
 * scope from the fragment. View models are kept in that store, so a new one is built only when the
 * store lacks it.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeCartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@Suppress("UNCHECKED_CAST")
@OptIn(KoinInternalApi::class)
class ConciergeCartViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val owner: (() -> ViewModelStoreOwner),
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
) : (() -> ViewModel) {
    override fun invoke(): ConciergeCartViewModel {
        val viewModelStore = owner().viewModelStore
        // With no producer, the fragment's own default creation extras are used instead.
        val default: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        // The parameters lambda is handed over unevaluated, and the narrowed return type spares
        // callers a cast.
        return resolveViewModel(
                ConciergeCartViewModel::class,
                viewModelStore,
                extras = default,
                qualifier = qualifier,
                parameters = parameters,
                scope = fragment.getKoinScope()
        )
    }
}
