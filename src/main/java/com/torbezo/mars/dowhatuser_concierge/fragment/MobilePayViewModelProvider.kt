/*
 * Resolves a MobilePayViewModel through Koin on each call, acting as a lazy supplier for a
 * view-model delegate. The ViewModelStore comes from the owner lambda, which is evaluated again
 * every time, while the fragment provides the Koin scope and the fallback extras. An instance the
 * store already holds is reused, so callers sharing an owner see the same view model.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@Suppress("UNCHECKED_CAST")
@OptIn(KoinInternalApi::class)
class MobilePayViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val owner: (() -> ViewModelStoreOwner),
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
) : (() -> ViewModel) {
    override fun invoke(): MobilePayViewModel {
        val viewModelStore = owner().viewModelStore
        // If no extras producer was given, the fragment's defaultViewModelCreationExtras are used.
        val default: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        // The parameters lambda is forwarded unevaluated; the return type is narrowed to
        // MobilePayViewModel.
        return resolveViewModel(
                MobilePayViewModel::class,
                viewModelStore,
                extras = default,
                qualifier = qualifier,
                parameters = parameters,
                scope = fragment.getKoinScope()
        )
    }
}
