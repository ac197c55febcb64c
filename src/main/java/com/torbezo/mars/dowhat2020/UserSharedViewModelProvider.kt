/*
 * When invoked, resolves UserSharedViewModel through Koin, using the given activity's
 * ViewModelStore and Koin scope. The optional qualifier, extras producer and parameter supplier
 * are forwarded unchanged.
 */
package com.torbezo.mars.dowhat2020

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class UserSharedViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras?)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's default creation extras when there is no producer or it
        // returns null.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // No explicit key is given and the store is the activity's own. Calls for this class on
        // one activity share whatever instance the store holds.
        val sharedViewModel = resolveViewModel(
            UserSharedViewModel::class,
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
