/*
 * Supplies DoorLockViewModel on request through Koin, by the same path as the other home
 * view-model producers: the store comes from the owner lambda, the extras from the optional lambda
 * or the fragment, and the scope from the fragment's Koin scope.
 */
package com.torbezo.dowhatuser_home_root

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.dowhatuser_smartkey.p0_doorlock.presentation.DoorLockViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Holds only the lookup inputs, so no Koin or ViewModelStore access happens until invoke runs.
 */
@OptIn(KoinInternalApi::class)
class FragmentHomeUserDoorLockViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
): () -> DoorLockViewModel{

    override fun invoke(): DoorLockViewModel {
        // ownerProducer is called here rather than being read once. If it returns different owners
        // over time, calls land in different stores and get different instances.
        return resolveViewModel(
            vmClass = DoorLockViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
