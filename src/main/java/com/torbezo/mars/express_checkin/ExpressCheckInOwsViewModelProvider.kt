/*
 * Builds a function object that resolves an ExpressCheckInOwsViewModel from Koin when called, so
 * it can back a lazily created view model property. Its dependencies come from the fragment's Koin
 * scope.
 */
package com.torbezo.mars.express_checkin

import androidx.fragment.app.Fragment
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.torbezo.mars.express_checkin.presentation.ExpressCheckInOwsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ExpressCheckInOwsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> ExpressCheckInOwsViewModel {
    override fun invoke(): ExpressCheckInOwsViewModel {
        // The owner is asked for its store only at call time, so an owner lambda that needs an
        // attached fragment is not run too early. That store decides how long the instance lives
        // and which screens share it.
        val viewModelStore = owner().viewModelStore
        return resolveViewModel(
            ExpressCheckInOwsViewModel::class,
            viewModelStore,
            qualifier = qualifier,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
