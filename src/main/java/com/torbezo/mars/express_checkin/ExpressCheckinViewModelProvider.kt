/*
 * Resolves the express check-in ViewModel through Koin on each call, keeping it in the
 * ViewModelStore of whatever owner the owner lambda returns at that moment. Since ViewModels are
 * cached per store, repeated calls with the same owner get the same instance; qualifier and
 * parameters go to Koin unchanged and may be null.
 */
package com.torbezo.mars.express_checkin

import androidx.fragment.app.Fragment
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.torbezo.mars.express_checkin.presentation.ExpressCheckinViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Opt-in is needed for the Koin calls below that are marked as internal API.
 */
@OptIn(KoinInternalApi::class)
class ExpressCheckinViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
): () -> ExpressCheckinViewModel {

    override fun invoke(): ExpressCheckinViewModel {
        val viewModelStore = owner().viewModelStore
        // Fall back to the fragment's default extras when no producer is given or it yields none
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Definitions come from the fragment's Koin scope, which may differ from the store
        // owner's.
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            ExpressCheckinViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }

}
