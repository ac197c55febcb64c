/*
 * Resolves the order module's MobilePayViewModel through Koin when invoked, with the fragment's
 * Koin scope supplying its dependencies.
 */
package com.torbezo.mars.express_checkin

import androidx.fragment.app.Fragment
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class MobilePayViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> MobilePayViewModel {
    override fun invoke(): MobilePayViewModel {
        // The owner is called here rather than in the constructor, so the lookup waits until first
        // use. With an activity owner such as MobilePayActivityOwnerProvider, the instance lives
        // in the activity's store.
        val viewModelStore = owner().viewModelStore
        // A null extrasProducer falls back to the fragment's default creation extras.
        return resolveViewModel(
            MobilePayViewModel::class,
            viewModelStore,
            qualifier = qualifier,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
