/*
 * Resolves an ExpressCheckInTermsViewModel through Koin each time it is invoked, taking its
 * dependencies from the fragment's Koin scope.
 */
package com.torbezo.mars.express_checkin

import androidx.fragment.app.Fragment
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.torbezo.mars.express_checkin.presentation.ExpressCheckInTermsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Part of [viewModel]
 */
@OptIn(KoinInternalApi::class)
class ExpressCheckInTermsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> ExpressCheckInTermsViewModel {
    override fun invoke(): ExpressCheckInTermsViewModel {
        // The store comes from ownerProducer on every call, so the chosen owner sets how long the
        // view model lives and which screens share one instance.
        val viewModelStore = ownerProducer().viewModelStore
        // When no extrasProducer was given, extras fall back to the fragment's default creation
        // extras. The parameters lambda is passed on without being run here.
        return resolveViewModel(
            ExpressCheckInTermsViewModel::class,
            viewModelStore,
            qualifier = qualifier,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
