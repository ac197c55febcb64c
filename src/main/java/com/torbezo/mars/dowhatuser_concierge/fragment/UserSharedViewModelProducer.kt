/*
 * Holds the inputs for a Koin ViewModel lookup and performs it each time invoke is called, so the
 * UserSharedViewModel returned depends on which store the owner lambda yields at that moment.
 * Extras fall back to the fragment's defaults, and the fragment's Koin scope is used for
 * dependency resolution.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves the UserSharedViewModel from Koin in the store of the given owner.
@OptIn(KoinInternalApi::class)
class UserSharedViewModelProducer (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<UserSharedViewModel> {
    override fun invoke(): UserSharedViewModel {
        val viewModelStore = owner().viewModelStore
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // parameters is handed over as a lambda, not as a ParametersHolder, so Koin evaluates it
        // only when it must build a new instance.
        return resolveViewModel(
            UserSharedViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
