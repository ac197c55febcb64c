/*
 * Resolves a UserSharedViewModel through Koin each time it is invoked, serving as a lazy
 * view-model supplier. The store is taken from the owner lambda on every call, so whichever owner
 * it returns decides the instance's lifetime and sharing. The fragment gives the Koin scope and
 * the default extras, and an instance already in the store is returned instead of a new one.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@Suppress("UNCHECKED_CAST")
@OptIn(KoinInternalApi::class)
class UserSharedViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val owner: (() -> ViewModelStoreOwner),
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
) : (() -> ViewModel) {
    override fun invoke(): UserSharedViewModel {
        val viewModelStore = owner().viewModelStore
        // Without an extras producer, the fragment's default creation extras are used.
        val default: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        // Parameters stay a lambda here, and the result is typed as UserSharedViewModel for
        // callers.
        return resolveViewModel(
                UserSharedViewModel::class,
                viewModelStore,
                extras = default,
                qualifier = qualifier,
                parameters = parameters,
                scope = fragment.getKoinScope()
        )
    }
}
