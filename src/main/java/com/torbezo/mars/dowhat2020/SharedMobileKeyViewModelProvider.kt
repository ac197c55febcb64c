/*
 * When invoked, resolves SharedMobileKeyViewModel through Koin, taking the ViewModelStore, default
 * extras and Koin scope from the given activity. The optional qualifier and parameter supplier go
 * straight to the resolver.
 */
package com.torbezo.mars.dowhat2020

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SharedMobileKeyViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class SharedMobileKeyViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras?)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // A producer that is absent or returns null falls back to the activity's default creation
        // extras.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // With no explicit key and the activity's own store, each call from that activity returns
        // the instance the store already keeps.
        val sharedViewModel = resolveViewModel(
            SharedMobileKeyViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
        return sharedViewModel
    }
}
