package com.torbezo.dowhatuser_home_root

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.dowhatuser_checkin.presentation.CheckInViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// RO: Provider pentru delegatul sharedViewModel al CheckInViewModel.
// EN: Provider for the CheckInViewModel sharedViewModel delegate.
@OptIn(KoinInternalApi::class)
class SharedCheckInViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    // RO: Foloseste extras-ul dat sau, altfel, extras-ul implicit al fragmentului.
    // EN: Uses the produced extras, or the fragment's default creation extras otherwise.
    override fun invoke(): ViewModel {
        // owner() is evaluated on each call, so sharing depends on the store it returns; with an
        // activity owner, all fragments of that activity get the same CheckInViewModel.
        // Definitions come from the fragment's Koin scope.
        return resolveViewModel(
            vmClass = CheckInViewModel::class,
            viewModelStore = owner().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
