/*
 * Resolves a ConciergeViewModel through Koin whenever it is invoked, so it can back a lazy
 * view-model delegate. The owner lambda is called on each invoke to pick the store, and the
 * fragment supplies both the fallback extras and the Koin scope. Because resolution goes through
 * that store, an instance already held there is returned rather than rebuilt.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@Suppress("UNCHECKED_CAST")
@OptIn(KoinInternalApi::class)
class ConciergeViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val owner: (() -> ViewModelStoreOwner),
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
) : (() -> ViewModel) {
    override fun invoke(): ConciergeViewModel {
        val viewModelStore = owner().viewModelStore
        // A null extrasProducer means the fragment's default creation extras apply.
        val default: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        // Parameters pass through as a lambda, and the result is typed as ConciergeViewModel, not
        // plain ViewModel.
        return resolveViewModel(
                ConciergeViewModel::class,
                viewModelStore,
                extras = default,
                qualifier = qualifier,
                parameters = parameters,
                scope = fragment.getKoinScope()
        )
    }
}
