package com.torbezo.dowhatuser_home_root

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// RO: Provider pentru delegatul sharedViewModel al SmartKeyViewModel.
// EN: Provider for the SmartKeyViewModel sharedViewModel delegate.
@OptIn(KoinInternalApi::class)
class SharedSmartKeyViewModelProvider(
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
        // activity owner, all fragments of that activity get the same SmartKeyViewModel.
        // Definitions come from the fragment's Koin scope.
        return resolveViewModel(
            vmClass = SmartKeyViewModel::class,
            viewModelStore = owner().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
